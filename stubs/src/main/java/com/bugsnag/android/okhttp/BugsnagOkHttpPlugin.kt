// Stand-in for com.bugsnag:bugsnag-plugin-android-okhttp (no version is served here): the Bugsnag
// plugin that is also the OkHttp client's event listener factory. The real one leaves a network
// breadcrumb for each request; this one listens to nothing, so no network breadcrumbs are left.
package com.bugsnag.android.okhttp

import com.bugsnag.android.Client
import com.bugsnag.android.Plugin
import okhttp3.Call
import okhttp3.EventListener

/** Bugsnag plugin and OkHttp event listener factory for the app's REST client. */
class BugsnagOkHttpPlugin : Plugin, EventListener.Factory {
    override fun load(client: Client) {}

    override fun unload() {}

    override fun create(call: Call): EventListener = EventListener.NONE
}
