/*
 * Fetches a page of events for the query, then calls deleteEvents and addFavouriteEvents with its
 * items in that order, returning the page.
 */
package app.repository

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection

suspend fun EventRepository.loadPagedCollectionByQuery(query: String): PagedCollection<Event> {
    val response = eventApi.getEventsPage(query)

    val events = response.items
    deleteEvents(response.items)
    addFavouriteEvents(events)

    return response
}
