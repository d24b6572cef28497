// Stand-in for Adyen Checkout Android 2.x (com.adyen.checkout:core; no version is served here).
package com.adyen.checkout.core;

/** Reference to a payment session the checkout has taken in, as the checkout screen is opened with. */
public final class PaymentReference {

    private final String uuid;

    public PaymentReference(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }
}
