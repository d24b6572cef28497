// Stand-in for Adyen Checkout Android 2.x (com.adyen.checkout:ui; no version is served here).
// The Adyen payment service is not rebuilt: starting a payment opens no checkout and never
// reports a payment as made.
package com.adyen.checkout.ui;

import android.app.Activity;
import android.util.Log;

/** Entry point the app calls to start an Adyen checkout. */
public final class CheckoutController {

    private CheckoutController() {
    }

    /**
     * Would open Adyen's checkout for the payment session set up through {@code handler}. No
     * checkout is part of this build, so no screen opens, nothing is charged and no result comes
     * back to {@code activity}: the order stays unpaid.
     */
    public static void startPayment(Activity activity, CheckoutSetupParametersHandler handler) {
        Log.w("CheckoutController", "Adyen checkout is not available in this build; no payment was started");
    }
}
