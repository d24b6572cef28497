package app.chat5;

import com.adyen.checkout.ui.CheckoutSetupParametersHandler;
import androidx.fragment.app.FragmentActivity;
import com.adyen.checkout.core.CheckoutException;
import com.adyen.checkout.core.CheckoutSetupParameters;
import com.adyen.checkout.core.StartPaymentParameters;
import com.adyen.checkout.core.handler.StartPaymentParametersHandler;
import com.adyen.checkout.ui.CheckoutController;
import com.garnoro.close.api.facade.PaymentApiFacade;
import com.garnoro.close.model.transfer.ShopProductForOrder;
import com.garnoro.close.model.transfer.StartPaymentSession;
import java.util.Locale;
import kotlin.Unit;
import app.api2.PaymentStatus;
import app.failure.DetailedFailure;
import app.result.FailureForwarder;
import paymentsource.PaymentDataSource;

/**
 * Sets up the order's payment session: the product goes into the chat's open order, then the chat
 * API is asked for a session with the checkout's parameters, which the checkout then takes in. A
 * session that cannot be started (checkout, API or checkout again) is forwarded as such a failure.
 */
public final class CheckoutParamsHandler implements CheckoutSetupParametersHandler {

    private final FragmentActivity activity;

    private final ShopProductForOrder order;

    private final PaymentDataSource paymentHolder;

    private final FailureForwarder failureForwarder;

    public CheckoutParamsHandler(
            FragmentActivity activity,
            ShopProductForOrder order,
            PaymentDataSource paymentHolder,
            FailureForwarder failureForwarder) {
        this.activity = activity;
        this.order = order;
        this.paymentHolder = paymentHolder;
        this.failureForwarder = failureForwarder;
    }

    @Override
    public void onRequestPaymentSession(CheckoutSetupParameters parameters) {
        PaymentApiFacade facade = paymentHolder.getPaymentApiFacade();
        StartPaymentSession session = new StartPaymentSession(
                order.getChatId(), parameters.getSdkToken(), parameters.getReturnUrl(), Locale.getDefault().toString());
        facade.addShopProductToOpenOrder(order, () -> {
            facade.startPaymentSession(session, data -> {
                CheckoutController.handlePaymentSessionResponse(activity, String.valueOf(data), new StartParametersHandler());
                return Unit.INSTANCE;
            }, failure -> {
                forward(PaymentStatus.SESSION_UNABLE_TO_START_API);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }, failureForwarder);
    }

    @Override
    public void onError(CheckoutException checkoutException) {
        forward(PaymentStatus.SESSION_UNABLE_TO_START_ADYEN);
    }

    private void forward(PaymentStatus status) {
        failureForwarder.invoke(new DetailedFailure(status));
    }

    /** The checkout's answer to the session: its payment opens the checkout screen (result 11). */
    private final class StartParametersHandler implements StartPaymentParametersHandler {

        @Override
        public void onStartPaymentParameters(StartPaymentParameters parameters) {
            activity.startActivityForResult(
                    CheckoutController.getCheckoutActivityIntent(activity, parameters.getPaymentReference()), 11);
        }

        @Override
        public void onError(CheckoutException checkoutException) {
            forward(PaymentStatus.SESSION_UNABLE_TO_HANDLE_ADYEN);
        }
    }
}
