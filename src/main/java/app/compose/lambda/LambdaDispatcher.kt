/*
 * Sends a two-argument call to one of several behaviours, chosen by an integer kind and using one
 * captured object. Kind 6 starts buying a shop product from a chat message, and kinds 16, 18 and
 * 19 work out Compose alignment offsets. Any other kind throws UnsupportedOperationException. Kind
 * 6 returns Unit, kind 16 returns an Int, and kinds 18 and 19 return an IntOffset.
 */
package app.compose.lambda

import app.analytics.EventParams
import app.chat5.StartAdyenPaymentTask
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import app.result.FailureForwarder as PaymentCallback
import jalvivel.ShopProductViewHolder
import com.garnoro.close.model.transfer.ShopProductForOrder
import com.garnoro.close.utils.LogForCrashlyticsException
import app.api2.PaymentStatus
import events.AnalyticsEvent
import app.failure.DetailedFailure as PaymentError
import event.model.ShopProductPaymentOption as PaymentMethod
import app.ui.helpers.ViewUtils as Preferences
import app.model.LoadState
import app.chat.content.ShopStatusData as PaymentResult

/**
 * The kind selects the behaviour, and captured must have the type that kind casts to, or the call
 * throws ClassCastException. The kinds left out of the build (LambdaDispatcherLeftOut) throw here.
 */
class LambdaDispatcher(val kind: Int, val captured: Any) : Function2<Any?, Any?, Any?> {

    /**
     * Drops its first argument and passes the rest to the primary constructor.
     */
    constructor(ignored: Int, kind: Int, captured: Any) : this(kind, captured)

    /**
     * Only the alignment kinds read p1 and p2, and kind 6 ignores both.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            6 -> {
                val holder = captured as ShopProductViewHolder
                val viewModel = holder.viewModel
                val activity = holder.activity
                // If there is no state, or the state lacks a product or a message, kind 6 does
                // nothing and still returns Unit.
                val state = viewModel.chatMessageLiveData.value
                val shopItem = state?.shopProductFull
                val message = state?.chatMessage
                if (shopItem != null && message != null) {
                    val buyProductUseCase = viewModel.paymentRepository
                    val resultLiveData = viewModel.paymentResultLiveData
                    val shopProduct = shopItem.shopProduct
                    val quantity = holder.productQuantityStorage.quantityFor(shopItem.shopProduct)
                    val chatTracker = viewModel.messageBinder
                    // Payment method names without a matching entry count as UNSUPPORTED
                    val paymentMethod = shopProduct.paymentOptions.map { name ->
                        PaymentMethod.values().firstOrNull { it == name } ?: PaymentMethod.UNSUPPORTED
                    }.firstOrNull()
                    // Only the first listed payment option chooses the path, and an empty option
                    // list counts as UNSUPPORTED. Ordinal 0 starts online payment, 1 asks for
                    // offline confirmation and 2 reports an unsupported option. Any other ordinal
                    // matches no branch and goes straight on to tracking.
                    when ((paymentMethod ?: PaymentMethod.UNSUPPORTED).ordinal) {
                        0 -> {
                            // STARTED is posted before any order request is made.
                            resultLiveData.postValue(PaymentResult(LoadState.STARTED, null))
                            val order = ShopProductForOrder(message.chatId, message.uuid, shopProduct.uuid, quantity.toLong())
                            val callback = PaymentCallback(buyProductUseCase, resultLiveData, 1)
                            val repository = buyProductUseCase.dataSource
                            val onOrderCleared = StartAdyenPaymentTask(activity, order, repository, callback)
                            val chatId = order.chatId
                            // First clears any open order for the chat, passing both the
                            // payment-start task and the callback along with the request.
                            repository.paymentApiFacade.clearOpenOrder(chatId, onOrderCleared, callback)
                        }
                        1 -> resultLiveData.postValue(PaymentResult(LoadState.CONFIRM_OFFLINE, null))
                        2 -> {
                            LogForCrashlyticsException(
                                "Add product with an payment method that is unsupported for shopProduct:$shopProduct"
                            )
                            // The failure result carries the PAYMENT_OPTION_UNSUPPORTED status.
                            resultLiveData.postValue(
                                PaymentResult(
                                    LoadState.FAILURE,
                                    PaymentError(PaymentStatus.PAYMENT_OPTION_UNSUPPORTED)
                                )
                            )
                        }
                    }
                    // Tracking runs after every payment branch, including the failure branch, but
                    // only when the tracker, user and chat are all non-null.
                    val chatInfo = chatTracker.chatProvider()
                    val user = chatInfo.first
                    val chat = chatInfo.second
                    val tracker = chatTracker.tracker
                    if (tracker != null && user != null && chat != null) {
                        val event = AnalyticsEvent.SHOP_PRODUCT_BUY_START
                        val params = EventParams.buildProductParams(user, chat, message, shopProduct)
                        // Adds the quantity fields to the same params object before it is sent.
                        EventParams.addQuantityParams(params, quantity, shopProduct)
                        tracker.send(event, params)
                    }
                    // Saves the message, product and quantity of the last purchase attempt under
                    // fixed keys, whatever the payment outcome.
                    val sharedPreferences = Preferences.getPreferences(activity)
                    val editor = sharedPreferences.edit()
                    editor.putString("com.garnoro.close.SHOP_BUY_LAST_CHAT_MESSAGE_UUID", message.uuid)
                    editor.putString("com.garnoro.close.SHOP_BUY_LAST_SHOP_PRODUCT_UUID", shopProduct.uuid)
                    editor.putInt("com.garnoro.close.SHOP_BUY_LAST_QUANTITY", quantity)
                    editor.apply()
                }
                return Unit
            }
            16 -> {
                // p1 is the available width as a Number and p2 the layout direction. The result is
                // the offset of zero-width content, so CenterHorizontally with space 100 gives 50.
                val space = (p1 as Number).toInt()
                return (captured as Alignment.Horizontal).align(0, space, p2 as LayoutDirection)
            }
            18 -> {
                val size = p1 as IntSize
                // Gives the offset of zero-height content within p1's height, with x fixed at 0.
                // For example, Bottom in height 40 gives IntOffset(0, 40).
                val y = (captured as Alignment.Vertical).align(0, size.height)
                return IntOffset(0, y)
            }
            19 -> {
                val size = p1 as IntSize
                // Aligns zero-size content inside the p1 size with the p2 direction. For example,
                // Center in a 100×60 size gives IntOffset(50, 30).
                return (captured as Alignment).align(IntSize.Zero, size, p2 as LayoutDirection)
            }
        }
        // The kinds whose cases are left out of the build (LambdaDispatcherLeftOut) do not run here.
        throw UnsupportedOperationException("LambdaDispatcher kind " + kind)
    }
}
