package params

import event.ActiveEventHolder
import nu.veldezo.shared.analytics.AnalyticsProperties

/**
 * Analytics properties of the participant detail events: the participant's id with the active
 * event's id and name (absent values are sent as null, as in app.analytics.event.AnalyticsEvent).
 */
class ParticipantParam(participantId: Long) : AnalyticsProperties(
    mapOf(
        "participant_id" to participantId.toString(),
        "event_id" to ActiveEventHolder.getActiveEventId().takeIf { it != -1L }?.toString(),
        "event_name" to ActiveEventHolder.getActiveEventName().ifEmpty { null },
    )
)
