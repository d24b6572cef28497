// Stand-in for Adyen Checkout Android 2.x (com.adyen.checkout:core; no version is served here).
package com.adyen.checkout.core.model;

/** Result of a checkout carried back in the result intent. */
public final class PaymentResult {

    private final PaymentResultCode resultCode;

    public PaymentResult(PaymentResultCode resultCode) {
        this.resultCode = resultCode;
    }

    public PaymentResultCode getResultCode() {
        return resultCode;
    }
}
