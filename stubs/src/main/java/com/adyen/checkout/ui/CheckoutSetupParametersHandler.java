// Stand-in for Adyen Checkout Android 2.x (com.adyen.checkout:ui; no version is served here).
// Not a payment service: see CheckoutController.
package com.adyen.checkout.ui;

/**
 * What the app hands to {@link CheckoutController#startPayment} for the payment session it wants to
 * set up. The app's handler adds nothing to it, so the stand-in declares no callbacks.
 */
public interface CheckoutSetupParametersHandler {
}
