// Stand-in for Adyen Checkout Android 2.x (com.adyen.checkout:core; no version is served here).
package com.adyen.checkout.core.handler;

import com.adyen.checkout.core.CheckoutException;
import com.adyen.checkout.core.StartPaymentParameters;

/** Told by the checkout whether it could take in the payment session the app's server created. */
public interface StartPaymentParametersHandler {

    void onStartPaymentParameters(StartPaymentParameters startPaymentParameters);

    void onError(CheckoutException checkoutException);
}
