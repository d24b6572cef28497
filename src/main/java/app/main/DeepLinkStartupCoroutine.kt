package app.main

import analytics.AnalyticsEvent
import analytics.EventProperties
import android.content.Intent
import android.net.Uri
import nu.veldezo.event_core.data.model.StartupState
import app.settings2.AppPreferences

/**
 * Stores an event id taken from the deep link or the intent extra, resolves the startup state
 * for the selected event (or without one), tracks the app open and passes the state on.
 */
internal suspend fun StartupViewModel.deepLinkStartupCoroutine(intent: Intent, onResult: (StartupState) -> Unit) {
    (intent.getParcelableExtra("extra_deep_link") as Uri?)
        ?.getQueryParameter("event_id")
        ?.toLongOrNull()?.takeIf { it != -1L }
        ?.also { AppPreferences.setSelectedEventId(it) }
        ?: intent.getStringExtra("event_id")
            ?.toLongOrNull()?.takeIf { it != -1L }
            ?.also { AppPreferences.setSelectedEventId(it) }

    // The id is read back from preferences, so an id saved on an earlier launch still applies when
    // neither the deep link nor the extra gives one. The deep-link id wins, and -1 or an
    // unparsable value is ignored.
    val selectedEventId = AppPreferences.selectedEventId
    val startupState = if (selectedEventId != null) {
        appConfig.resolveStartupEvent(selectedEventId)
    } else {
        appConfig.resolveFromPagedCollection()
    }

    // Only EventApp carries an event. Any other state sends app_open with a null id and name.
    val resolvedEvent = when (startupState) {
        is StartupState.EventApp -> startupState.event
        else -> null
    }

    analyticsTracker.sender.track(
        AnalyticsEvent("app_open", EventProperties(resolvedEvent?.eventId, resolvedEvent?.eventName))
    )

    // The state is saved under "startup_state" before onResult runs.
    val json = moshi.adapter(StartupState::class.java).toJson(startupState)
    handle["startup_state"] = json
    onResult(startupState)
}
