/*
 * Fetches one event remotely and upserts it locally before returning it; a failed fetch skips the
 * upsert.
 */
package app.repository

import nu.veldezo.event_core.data.model.Event

suspend fun EventRepository.fetchEvent(eventId: Long): Event {
    return eventApi.getEvent(eventId)
        .also { upsertEvent(it) }
}
