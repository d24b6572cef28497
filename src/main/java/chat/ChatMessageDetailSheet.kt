/*
 * Bottom-sheet dialog that shows one chat message, found by the uuid in its arguments. After the
 * activity is created, it gets a ChatViewModel from its own store and builds the billing helper
 * when an activity is attached. It then observes four view-model streams and feeds a Room live
 * query of the message into the view model's message stream. Payment results from the Adyen flow
 * come back through onActivityResult and are set on paymentResultLiveData as ShopStatusData, where
 * the observer registered for that stream receives them.
 */
package chat

import events.AnalyticsEvent

import jalvivel.ShopProductViewHolder as BillingEventService

import app.chat2.ChatObserver
import app.chat2.ChatViewModel
import app.chat2.ChatViewModelLambda as ChatViewModelCallback
import app.chat2.FunctionObserverAdapter

import androidx.room.RoomSQLiteQuery

import app.chat.dao.ChatMessageQuery

import app.di3.AppGraph as AppDependency

import app.api2.PaymentStatus

import app.model.LoadState

import app.failure.DetailedFailure

import app.chat.content.ShopStatusData

import app.chat5.ChatMessageRepository

import com.adyen.checkout.core.PaymentMethodHandler
import com.adyen.checkout.core.model.PaymentResultCode
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.garnoro.close.ui.chat.ChatFragment
import com.garnoro.close.utils.LogForCrashlyticsException
import com.garnoro.close.application.BackgroundService
import com.garnoro.close.application.QueueRunnerService

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.input.pointer.ChatMessageContentMapping
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map

class ChatMessageDetailSheet : BottomSheetDialogFragment() {

    lateinit var appDependency: AppDependency
    lateinit var viewModel: ChatViewModel
    /**
     * Null until onActivityCreated runs with an activity attached; it stays null if no activity is
     * attached at that point.
     */
    var billingEventService: BillingEventService? = null
    lateinit var analyticsEvent: AnalyticsEvent
    lateinit var chatFragment: ChatFragment

    /** Picks the binder that fills the sheet's view with a message's content. */
    val detailViewBinderFactory = DetailViewBinderFactory(this)

    /** The survey whose option the survey view changed, and the survey it submits. */
    var surveyOptionTarget: SurveyTarget? = null
    var surveySubmitTarget: SurveyTarget? = null

    init {
        // setStyle must run before the dialog is created, so it is called in the initializer: the
        // sheet draws no frame and uses the rounded-corner theme.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetWithRoundedCornersTheme)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Uses the fragment's own viewModelStore, so this sheet gets its own ChatViewModel
        // instance, not one taken from the activity's store.
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras).get(ChatViewModel::class)

        activity?.let {
            billingEventService =
                BillingEventService(
                    viewModel.inboxCache,
                    viewModel.messageBinder,
                    viewModel,
                    it,
                    this
                )
        }

        // Without the uuid argument the let block is skipped and the elvis branch dismisses the
        // sheet; the block's result is Unit and never null, so dismiss runs only when the uuid is
        // missing.
        val chatMessageUuid = arguments?.getString("ARGS_CHAT_MESSAGE_UUID")
        chatMessageUuid?.let {
            // All four observers use the fragment as lifecycle owner and are told apart by the
            // index 0 to 3.
            viewModel.chatMessageLiveData.observe(this, ChatObserver(this, 0))
            viewModel.paymentResultLiveData.observe(this, ChatObserver(this, 1))
            viewModel.surveyLiveData.observe(this, ChatObserver(this, 2))
            viewModel.loadingLiveData.observe(this, ChatObserver(this, 3))

            val useCase = viewModel.getChatMessageContentUseCase
            val dao = (useCase.repository as ChatMessageRepository).chatMessageDao
            // Query with one argument; bindString uses Room's 1-based index, so the uuid fills the
            // single placeholder.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM chat_message where uuid = ?", 1)
            query.bindString(1, it)
            // Live query tied to the chat_message table: Room runs it again whenever that table is
            // invalidated, so changes to the stored message reach the sheet without a reload;
            // false means it is not run inside a transaction.
            val chatMessages = dao.database.invalidationTracker.createLiveData(
                arrayOf("chat_message"),
                false,
                ChatMessageQuery(dao, query, 2)
            )
            val content = chatMessages.map(ChatMessageContentMapping(15, useCase))
            // addSource needs chatMessageLiveData to be a MediatorLiveData; each mapped content
            // value is forwarded to the view-model callback only while the mediator has an active
            // observer, which the observe call above supplies.
            viewModel.chatMessageLiveData.addSource(
                content,
                FunctionObserverAdapter(ChatViewModelCallback(viewModel, 2), 0)
            )
        } ?: dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result of the Adyen payment flow
        if (requestCode == 11) {
            // Each branch below sets exactly one ShopStatusData with setValue, so this has to run
            // on the main thread.
            val shopStatusLiveData = viewModel.paymentResultLiveData
            if (resultCode == Activity.RESULT_OK) {
                // A null result, from missing data or an unparsed result, falls to the else
                // branch, which is a failure with no detail.
                when (PaymentMethodHandler.Util.getPaymentResult(data)?.resultCode) {
                    PaymentResultCode.RECEIVED, PaymentResultCode.AUTHORIZED ->
                        shopStatusLiveData.value = ShopStatusData(LoadState.SUCCESS, null)
                    PaymentResultCode.PENDING ->
                        shopStatusLiveData.value = ShopStatusData(LoadState.FAILURE, DetailedFailure(PaymentStatus.PAYMENT_RECEIVED_PENDING))
                    PaymentResultCode.REFUSED ->
                        shopStatusLiveData.value = ShopStatusData(LoadState.FAILURE, DetailedFailure(PaymentStatus.PAYMENT_REFUSED))
                    PaymentResultCode.CANCELLED ->
                        shopStatusLiveData.value = ShopStatusData(LoadState.FAILURE, DetailedFailure(PaymentStatus.PAYMENT_CANCELLED))
                    else ->
                        shopStatusLiveData.value = ShopStatusData(LoadState.FAILURE, null)
                }
            } else {
                // Read before branching so both non-OK paths can tell whether the library reported
                // an exception; the Crashlytics message is raised only when none was found.
                val checkoutException = PaymentMethodHandler.Util.getCheckoutException(data)
                if (resultCode == Activity.RESULT_CANCELED) {
                    if (checkoutException == null) {
                        LogForCrashlyticsException("Payment Adyen failed - handlePaymentCancelled", null)
                    }
                    shopStatusLiveData.value = ShopStatusData(LoadState.FAILURE, DetailedFailure(PaymentStatus.PAYMENT_CANCELLED))
                } else {
                    if (checkoutException == null) {
                        LogForCrashlyticsException("Payment Adyen failed - handlePaymentException", null)
                    }
                    shopStatusLiveData.value = ShopStatusData(LoadState.FAILURE, DetailedFailure(PaymentStatus.PAYMENT_ERROR))
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_detail, container, false).apply {
        // Starts GONE, so the inflated layout stays invisible until its visibility is changed.
        visibility = View.GONE
    }

    /** Starts the chat SDK's queue and background services unless they are running. */
    fun startBackgroundServices() {
        // Returns without doing anything when the fragment has no context, for example when it is
        // detached.
        val context = context ?: return
        // The isRunning flags keep startService from being sent again to a service that is already
        // running.
        if (!QueueRunnerService.isRunning) {
            context.startService(Intent(context, QueueRunnerService::class.java))
        }
        if (!BackgroundService.isRunning) {
            context.startService(Intent(context, BackgroundService::class.java))
        }
    }
}
