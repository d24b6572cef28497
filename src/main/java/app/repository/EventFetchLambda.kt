package app.repository

import nu.veldezo.event_core.data.model.Event

class EventFetchLambda(
    private val event: Event,
    private val repository: EventRepository,
) {
    suspend operator fun invoke(): Event {
        return when {
            // Favorite events get the detailed fetch; all others get the basic event fetch.
            event.is_favorite -> repository.fetchAndCacheEventDetails(event.id)
            else -> repository.fetchAndCacheEvent(event.id)
        }
    }
}
