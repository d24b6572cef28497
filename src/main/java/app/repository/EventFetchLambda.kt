/*
 * Fetches one event through the repository, loading and caching its details for favorite events
 * and the plain event otherwise.
 */
package app.repository

import nu.veldezo.event_core.data.model.Event

class EventFetchLambda(
    private val event: Event,
    private val repository: EventRepository,
) {
    suspend operator fun invoke(): Event {
        return when {
            event.isFavorite -> repository.fetchAndCacheEventDetails(event.eventId)
            else -> repository.fetchAndCacheEvent(event.eventId)
        }
    }
}
