// Stand-in for Adyen Checkout Android 2.x (com.adyen.checkout:ui; no version is served here).
// Not a payment service: see CheckoutController.
package com.adyen.checkout.ui;

import com.adyen.checkout.core.CheckoutException;
import com.adyen.checkout.core.CheckoutSetupParameters;

/**
 * What the app hands to {@link CheckoutController#startPayment}: the checkout asks it for a payment
 * session set up with the given parameters (the app's server creates it), or tells it the checkout
 * could not start.
 */
public interface CheckoutSetupParametersHandler {

    void onRequestPaymentSession(CheckoutSetupParameters checkoutSetupParameters);

    void onError(CheckoutException checkoutException);
}
