// Stand-in for Adyen Checkout Android 2.x (com.adyen.checkout:core; no version is served here).
// The Adyen payment service is not rebuilt: no result intent ever carries a payment, so no
// payment is ever reported as made.
package com.adyen.checkout.core;

import android.content.Intent;

import com.adyen.checkout.core.model.PaymentResult;

/** Reads the outcome of a checkout from the intent the checkout screen returned. */
public interface PaymentMethodHandler {

    final class Util {

        private Util() {
        }

        /**
         * The payment result in {@code data}, or null when there is none. No checkout runs in this
         * build, so there never is one: callers treat that as a payment that did not go through.
         */
        public static PaymentResult getPaymentResult(Intent data) {
            return null;
        }

        /**
         * The error the checkout put in {@code data}, or null when it put none. No checkout runs in
         * this build, so it never does.
         */
        public static CheckoutException getCheckoutException(Intent data) {
            return null;
        }
    }
}
