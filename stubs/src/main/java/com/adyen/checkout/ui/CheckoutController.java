// Stand-in for Adyen Checkout Android 2.x (com.adyen.checkout:ui; no version is served here).
// The Adyen payment service is not rebuilt: the checkout asks the app for a payment session as
// Adyen's does, but takes in no session, opens no checkout and never reports a payment as made.
package com.adyen.checkout.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import com.adyen.checkout.core.CheckoutException;
import com.adyen.checkout.core.CheckoutSetupParameters;
import com.adyen.checkout.core.PaymentReference;
import com.adyen.checkout.core.handler.StartPaymentParametersHandler;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** Entry point the app calls to start an Adyen checkout. */
public final class CheckoutController {

    private CheckoutController() {
    }

    /**
     * Asks {@code handler} for a payment session, with the SDK token of this device (Base64 JSON of
     * its platform, OS version, locale and identifier, as Adyen's token carries) and the return
     * URL of the app's package.
     */
    public static void startPayment(Activity activity, CheckoutSetupParametersHandler handler) {
        String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String json = "{\"platform\":\"android\",\"osVersion\":" + Build.VERSION.SDK_INT
                + ",\"locale\":\"" + Locale.getDefault() + "\",\"deviceIdentifier\":\"" + (deviceId == null ? "" : deviceId) + "\"}";
        String sdkToken = Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        handler.onRequestPaymentSession(new CheckoutSetupParameters(sdkToken, "adyencheckout://" + activity.getPackageName()));
    }

    /**
     * Would take in the payment session the app's server created. No checkout is part of this
     * build, so the session cannot be handled: {@code handler} gets an error.
     */
    public static void handlePaymentSessionResponse(Activity activity, String paymentSession, StartPaymentParametersHandler handler) {
        handler.onError(new CheckoutException("Adyen checkout is not available in this build"));
    }

    /** The intent for the checkout screen of {@code paymentReference}; no such screen is in this build. */
    public static Intent getCheckoutActivityIntent(Context context, PaymentReference paymentReference) {
        return new Intent("com.adyen.checkout.ui.CHECKOUT").setPackage(context.getPackageName())
                .putExtra("paymentReference", paymentReference.getUuid());
    }
}
