// Stand-in for Adyen Checkout Android 2.x (com.adyen.checkout:core; no version is served here).
package com.adyen.checkout.core.model;

/** Outcome of a checkout, as the app tells them apart after the checkout screen returns. */
public enum PaymentResultCode {
    RECEIVED,
    AUTHORIZED,
    PENDING,
    REFUSED,
    CANCELLED,
}
