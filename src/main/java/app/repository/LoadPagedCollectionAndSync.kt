/*
 * Fetches one page of events for the query, hands its items to deleteEvents, and returns the page
 * as received.
 */
package app.repository

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection

suspend fun EventRepository.loadPagedCollectionAndSync(query: String): PagedCollection<Event> {
    val response = eventApi.getEventsPage(query)

    deleteEvents(response.items)

    return response
}
