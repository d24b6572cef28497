package app.chat5

import com.garnoro.close.model.transfer.ShopProductForOrder
import orders.OrderCallback
import paymentsource.PaymentDataSource as PaymentHolder
import app.result.FailureForwarder

/**
 * Both steps report failures to errorCallback; orderCallback is handed only to the offline
 * payment.
 */
internal class PaymentOrderTask(
    private val order: ShopProductForOrder,
    private val paymentHolder: PaymentHolder,
    private val orderCallback: OrderCallback,
    private val errorCallback: FailureForwarder,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        // Mode 0 pays the open order offline; any other mode first adds the product to the open order
        // and then pays it offline.
        when (mode) {
            0 -> {
                val chatId = order.chatId
                paymentHolder.paymentApiFacade.payOrderOffline(chatId, orderCallback, errorCallback)
            }
            else -> {
                // The success continuation is a mode-0 copy, so the order is paid only after the
                // product has been added.
                paymentHolder.paymentApiFacade.addShopProductToOpenOrder(
                    order,
                    PaymentOrderTask(order, paymentHolder, orderCallback, errorCallback, 0),
                    errorCallback
                )
            }
        }
    }
}
