/*
 * Fetches favourite events, passes their items to deleteEvents, stores them as a
 * FavouriteEventsCache built with -1, then returns the unchanged page.
 */
package app.repository

import app.data.dao.insert
import app.event.model.FavouriteEventsCache
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection

suspend fun EventRepository.loadPagedCollectionAndStore(): PagedCollection<Event> {
    val response = eventApi.getFavoriteEvents()

    val events = response.items
    deleteEvents(response.items)

    favouriteEventsCacheDao.insert(FavouriteEventsCache(-1, events))

    return response
}
