// Stand-in for Adyen Checkout Android 2.x (com.adyen.checkout:core; no version is served here).
package com.adyen.checkout.core;

/**
 * What the checkout hands the app to set up a payment session: the SDK token describing this
 * device and the URL a redirect payment returns to. The app passes both to its server.
 */
public final class CheckoutSetupParameters {

    private final String sdkToken;
    private final String returnUrl;

    public CheckoutSetupParameters(String sdkToken, String returnUrl) {
        this.sdkToken = sdkToken;
        this.returnUrl = returnUrl;
    }

    public String getSdkToken() {
        return sdkToken;
    }

    public String getReturnUrl() {
        return returnUrl;
    }
}
