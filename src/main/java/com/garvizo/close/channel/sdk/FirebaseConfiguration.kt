package com.garvizo.close.channel.sdk

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Analytics set-up of the chat SDK: collection is switched on and the SDK version is recorded as a
 * user property, so chat events can be told apart by SDK version.
 */
internal object FirebaseConfiguration {
    fun setAnalyticsConfig(context: Context) {
        val analytics = FirebaseAnalytics.getInstance(context)
        analytics.setAnalyticsCollectionEnabled(true)
        analytics.setUserProperty("close_sdk_version", CloseChannelController.getVersion())
    }
}
