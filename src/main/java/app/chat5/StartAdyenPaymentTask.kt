/*
 * When invoked, starts a checkout payment for one shop product order from the given activity. The
 * controller receives a CheckoutParamsHandler built from that activity, the order, the payment
 * holder and the failure forwarder.
 */
package app.chat5

import androidx.fragment.app.FragmentActivity
import com.adyen.checkout.ui.CheckoutController
import com.garnoro.close.model.transfer.ShopProductForOrder
import paymentsource.PaymentDataSource as PaymentHolder
import app.result.FailureForwarder

internal class StartAdyenPaymentTask(
    private val activity: FragmentActivity,
    private val order: ShopProductForOrder,
    paymentHolder: PaymentHolder,
    failureForwarder: FailureForwarder,
) : () -> Unit {
    private val paymentHolder = paymentHolder
    private val failureForwarder = failureForwarder

    override fun invoke() {
        CheckoutController.startPayment(
            activity,
            CheckoutParamsHandler(activity, order, paymentHolder, failureForwarder)
        )
    }

}
