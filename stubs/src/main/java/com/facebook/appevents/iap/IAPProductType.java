// Stand-in for facebook-core's InAppPurchaseUtils.IAPProductType, a nested enum of SDK versions
// after 17.0.0 (the newest served here). A stand-in cannot add a nested class to the served
// InAppPurchaseUtils, so it stands at the top level of the same package and the app's in-app
// purchase logging refers to it by this name.
package com.facebook.appevents.iap;

/** Kind of Google Play product the purchase logging queries: one-time products or subscriptions. */
public enum IAPProductType {
    INAPP("inapp"),
    SUBS("subs");

    /** The product type string Google Play Billing takes for this kind. */
    public final String type;

    IAPProductType(String type) {
        this.type = type;
    }
}
