// Stand-in for Adyen Checkout Android 2.x (com.adyen.checkout:core; no version is served here).
package com.adyen.checkout.core;

/** An error the checkout reports back in its result intent or to the app's handlers. */
public class CheckoutException extends Exception {

    public CheckoutException() {
    }

    public CheckoutException(String message) {
        super(message);
    }
}
