/*
 * Pairs an EventSettings object with the id of the event it belongs to.
 */
package app.event.model

import nu.veldezo.event_core.data.model.EventSettings

data class AnonymousSettings(val eventId: Long, val settings: EventSettings)
