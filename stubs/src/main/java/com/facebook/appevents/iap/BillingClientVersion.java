// Stand-in for facebook-core's InAppPurchaseUtils.BillingClientVersion, a nested enum of SDK
// versions after 17.0.0 (the newest served here). A stand-in cannot add a nested class to the
// served InAppPurchaseUtils, so it stands at the top level of the same package and the app's
// in-app purchase logging refers to it by this name.
package com.facebook.appevents.iap;

/**
 * Which generation of the Google Play Billing client the purchase logging talks to. The app's code
 * only passes a value on and reads none of them, so the stand-in names none.
 */
public enum BillingClientVersion {
}
