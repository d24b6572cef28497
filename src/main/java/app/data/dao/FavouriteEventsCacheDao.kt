package app.data.dao

import app.event.model.FavouriteEventsCache
import nu.veldezo.event_core.data.model.Event

/**
 * The cached list of favourite events (one row): [FavouriteEventsDao] implements it.
 */
interface FavouriteEventsCacheDao {
    suspend fun getFavouriteEvents(): FavouriteEventsCache<Event>?

    suspend fun saveFavouriteEvents(favouriteEventsCache: FavouriteEventsCache<Event>)
}
