// Stand-in for Adyen Checkout Android 2.x (com.adyen.checkout:core; no version is served here).
package com.adyen.checkout.core;

/** What the checkout gives back once it has taken in a payment session. */
public final class StartPaymentParameters {

    private final PaymentReference paymentReference;

    public StartPaymentParameters(PaymentReference paymentReference) {
        this.paymentReference = paymentReference;
    }

    public PaymentReference getPaymentReference() {
        return paymentReference;
    }
}
