/*
 * Holds the state of a chat message detail screen. Its init block builds repositories and services
 * from the app-wide dependency graph, and its LiveData fields carry the message content, its show
 * and the payment outcome to observers. ChatViewModelLambda fills chatMessageLiveData and
 * resultLiveData using chatService and showService. handlePaymentResultCode turns a result code
 * string into a ShopStatusData on paymentResultLiveData.
 */
package app.chat2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.chat.content.ChatMessageContent
import app.chat.content.ShopStatusData
import app.chat.dao.ShopProductDao
import app.chat.dao.SurveyDao
import app.chat4.ChatRepository2
import app.chat5.AppUserService
import app.chat5.ChatManager
import app.chat5.ChatMessageRepository
import app.chat5.ShopProductRepository
import app.chat5.ShowService
import app.chat5.SurveyService as SurveyRepository
import app.model2.Show
import app.model2.Chat
import storage.ProductQuantityStorage
import callbacks.ViewModelCallback
import app.chat.ChatAnalyticsTracker as ChatMessageBinder
import com.garnoro.close.api.facade.PaymentApiFacade
import com.garnoro.close.api.facade.ShopProductApiFacade
import com.garnoro.close.api.facade.SurveyApiFacade
import com.garnoro.close.utils.LogForCrashlyticsException
import com.garvizo.close.channel.sdk.CloseChannelController
import app.di3.AppComponent
import app.failure.DetailedFailure
import app.logging.Log2 as Logger
import app.api2.PaymentStatus
import paymentrepo.PaymentRepository
import paymentsource.PaymentDataSource
import app.model.LoadState
import app.analytics.EventTracker as AppUserRepo
import viewstate.DetailViewState
import java.util.regex.Pattern

class ChatViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Its chatDao gives the chat of a message, which ChatViewModelLambda then turns into a show.
     */
    lateinit var chatService: ChatManager

    lateinit var chatRepository: ChatRepository2

    /**
     * Its showDao observes a show by id once the chat is known.
     */
    lateinit var showService: ShowService

    lateinit var messageBinder: ChatMessageBinder

    lateinit var appUserService: AppUserService

    val detailViewState = DetailViewState()

    lateinit var paymentRepository: PaymentRepository

    /**
     * Set by ChatViewModelLambda kind 0; each non-null message content adds another source that
     * feeds it.
     */
    val resultLiveData = MediatorLiveData<Show>()

    /**
     * Takes every content value the lambda receives, null included, so observers also see when no
     * message is present.
     */
    val chatMessageLiveData = MediatorLiveData<ChatMessageContent?>()

    /**
     * Written by handlePaymentResultCode with SUCCESS, or with FAILURE carrying a payment status.
     */
    val paymentResultLiveData = MutableLiveData<ShopStatusData>()

    val surveyLiveData = MutableLiveData<Any>()

    val loadingLiveData = MutableLiveData<Any>()

    /** The chat of the shown message, once its show is looked up. */
    var chat: Chat? = null

    /** The quantities chosen for the shop products of the shown message. */
    val inboxCache = ProductQuantityStorage()

    /** Builds the content of the shown message. */
    val getChatMessageContentUseCase: ChatRepository2 get() = chatRepository

    init {
        // The cast throws ClassCastException if the controller's graph is not an AppComponent, so
        // that graph must be set up before this view model is created.
        val appComponent: AppComponent = CloseChannelController.graph as AppComponent
        // Combines the message repository with shop product and survey repositories, each built
        // from its own DAO and API facade taken from the graph.
        this.chatRepository = ChatRepository2(
            appComponent.channelGraph.get() as ChatMessageRepository,
            ShopProductRepository(
                appComponent.photoFilterFactory.get() as ShopProductDao,
                appComponent.photoFilterApiFacade.get() as ShopProductApiFacade,
                appComponent.createImageRepository()
            ),
            SurveyRepository(
                appComponent.smartAccessFactory.get() as SurveyDao,
                appComponent.smartAccessApiFacade.get() as SurveyApiFacade
            )
        )
        this.chatService = appComponent.createChatRepository()
        this.appUserService = appComponent.userRepositoryInput.get() as AppUserService
        this.showService = appComponent.createShowRepository()
        this.paymentRepository = PaymentRepository(
            PaymentDataSource(appComponent.paymentApiFacade.get() as PaymentApiFacade)
        )
        // Resolved for their side effects only; the results are not kept.
        appComponent.application.get()
        appComponent.createChatRepository()
        Pattern.compile("\\{app\\.([^}]+)\\}")
        // Built last because it reads appUserService.cachedAppUser, which would throw
        // UninitializedPropertyAccessException if appUserService had not been assigned above.
        this.messageBinder = ChatMessageBinder(
            AppUserRepo(application),
            this.appUserService.cachedAppUser,
            ViewModelCallback(28, this)
        )
    }

    /**
     * Matches the code exactly, case included. "authorised" gives SUCCESS with no failure.
     * "refused", "cancelled" and "received" each give FAILURE with their own PaymentStatus. Any
     * other string, such as "Authorised", gives FAILURE with PAYMENT_ERROR. It uses
     * LiveData.setValue, so it must be called on the main thread.
     */
    fun handlePaymentResultCode(paymentResultCode: String) {
        Logger.d("handlePaymentResultCode paymentResultCode:$paymentResultCode")
        when (paymentResultCode) {
            "authorised" -> paymentResultLiveData.value = ShopStatusData(LoadState.SUCCESS, null)

            "refused" -> {
                // Every code other than "authorised" is logged the same way before its failure is
                // published, including "received", even though it maps to a pending status.
                LogForCrashlyticsException("Payment Adyen failed - handlePaymentResultCode paymentResultCode:$paymentResultCode")
                paymentResultLiveData.value =
                    ShopStatusData(LoadState.FAILURE, DetailedFailure(PaymentStatus.PAYMENT_REFUSED))
            }

            "cancelled" -> {
                LogForCrashlyticsException("Payment Adyen failed - handlePaymentResultCode paymentResultCode:$paymentResultCode")
                paymentResultLiveData.value =
                    ShopStatusData(LoadState.FAILURE, DetailedFailure(PaymentStatus.PAYMENT_CANCELLED))
            }

            "received" -> {
                LogForCrashlyticsException("Payment Adyen failed - handlePaymentResultCode paymentResultCode:$paymentResultCode")
                paymentResultLiveData.value =
                    ShopStatusData(LoadState.FAILURE, DetailedFailure(PaymentStatus.PAYMENT_RECEIVED_PENDING))
            }

            else -> {
                LogForCrashlyticsException("Payment Adyen failed - handlePaymentResultCode paymentResultCode:$paymentResultCode")
                paymentResultLiveData.value =
                    ShopStatusData(LoadState.FAILURE, DetailedFailure(PaymentStatus.PAYMENT_ERROR))
            }
        }
    }
}
