/*
 * Fetches all events, hands the fetched items to deleteEvents, and returns the same page
 * unchanged.
 */
package app.repository

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection

// Extension function for EventRepository
internal suspend fun EventRepository.fetchAllEvents(): PagedCollection<Event> {
    val response = eventApi.getAllEvents()
    deleteEvents(response.items)
    return response
}
