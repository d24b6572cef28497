package app.analytics.params

import event.ActiveEventHolder
import nu.veldezo.shared.analytics.AnalyticsProperties

/**
 * Analytics properties of the race replay's playback events: the playback speed the user chose
 * (absent for play/pause, sent as null) with the active event's id and name (absent values are
 * sent as null, as in app.analytics.event.AnalyticsEvent).
 */
class ReplaySpeedProperties(speed: Int? = null) : AnalyticsProperties(
    mapOf(
        "speed" to speed?.toString(),
        "event_id" to ActiveEventHolder.getActiveEventId().takeIf { it != -1L }?.toString(),
        "event_name" to ActiveEventHolder.getActiveEventName().ifEmpty { null },
    )
)
