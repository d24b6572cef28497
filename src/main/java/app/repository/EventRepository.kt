package app.repository

import androidx.lifecycle.LiveData
import app.api.EventApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.data.dao.EventDaos
import app.data.dao.delete
import app.data.dao.deleteEvent
import app.data.dao.getEvent
import app.data.dao.loadEvent
import app.data.dao.upsert
import app.data.dao.FavouriteEventsDao
import app.data.dao.RaceDaos
import kotlinx.coroutines.coroutineScope
import app.data.network.Resource
import network.fetchResource
import app.event.model.EventFilter
import app.event.model.FavouriteEventsCache
import nu.veldezo.event_core.data.model.Event

/**
 * Repository class for Event operations
 */
class EventRepository(val eventApi: EventApi, val eventDao: EventDaos, val eventsOverviewDao: RaceDaos, val favouriteEventsCacheDao: FavouriteEventsDao, private val moshi: Moshi) {
    /**
     * Fetch and cache an Event and add it to the favourites
     *
     * @param eventId the unique identifier of the Event
     * @return Event of the fetched Event
     */
    suspend fun fetchAndCacheEvent(eventId: Long): Event {
        // The API's response, not any locally cached copy, is what gets upserted and appended to
        // favourites.
        val event = eventApi.addFavorite(eventId).also {
            upsertEvent(it)
            addFavouriteEvent(it)
        }
        return event
    }
    /**
     * Add favourite events to the cache
     *
     */
    suspend fun addFavouriteEvents(favouriteEvents: List<Event>) {
        // Read-modify-write of the whole cached list; two concurrent calls can each read the same
        // list and one save overwrites the other's addition.
        val cache = favouriteEventsCacheDao.getFavouriteEvents()?.events?.toMutableList() ?: mutableListOf()
        cache.addAll(favouriteEvents)
        // The cache is always rewritten with -1 as its id, whatever the stored cache
        // held before.
        favouriteEventsCacheDao.saveFavouriteEvents(FavouriteEventsCache(-1, cache))
    }
    /**
     * Fetch and cache an Event and remove it from the favourites
     *
     */
    suspend fun fetchAndCacheEventDetails(eventId: Long): Event {
        // The event returned by the API is stored before the favourite cache is updated; if the
        // call throws, neither the event store nor the cache changes.
        val event = eventApi.removeFavorite(eventId).also {
            upsertEvent(it)
            removeFavouriteEvent(it)
        }
        return event
    }
    /**
     * Add favourite event to the cache
     *
     */
    suspend fun addFavouriteEvent(favouriteEvent: Event) {
        val cache = favouriteEventsCacheDao.getFavouriteEvents()?.events?.toMutableList() ?: mutableListOf()
        // No duplicate check is made; adding an event already in the cache leaves it listed twice
        // until removeFavouriteEvent clears every entry with that id.
        cache.add(favouriteEvent)
        favouriteEventsCacheDao.saveFavouriteEvents(FavouriteEventsCache(-1, cache))
    }
    /**
     * Observe an Event
     *
     * @param eventId the unique identifier of the Event
     * @return LiveData of Event
     */
    fun observeEvent(eventId: Long): LiveData<Event?> = eventDao.loadEvent(eventId)
    /**
     * Get an Event
     *
     * @param eventId the unique identifier of the Event
     * @return Event or null
     */
    suspend fun getEvent(eventId: Long): Event? = eventDao.getEvent(eventId)
    /**
     * Remove an Event from the favourites
     *
     * @param removedEvent to remove the Event from the favourites
     */
    suspend fun removeFavouriteEvent(removedEvent: Event) {
        val cache = favouriteEventsCacheDao.getFavouriteEvents()?.events?.toMutableList() ?: mutableListOf()
        // Matching is by eventId rather than object equality, so a cached copy that differs in
        // other fields is still removed, along with any duplicates of that id.
        cache.removeIf { event -> event.eventId == removedEvent.eventId }
        favouriteEventsCacheDao.saveFavouriteEvents(FavouriteEventsCache(-1, cache))
    }
    /**
     * Search events
     *
     * @param queryParams the query params to search for
     * @return List of Event related to the query params
     */
    suspend fun searchEvents(queryParams: EventFilter?): List<Event> {
        val queryMap = filtersJson(queryParams)
        // A null queryMap is passed through unchanged when no filter is given.
        // A page holds 30 events, as the other filtered search asks.
        return coroutineScope { eventApi.getFilteredEvents(queryMap, 30).items }
    }

    /**
     * One page of the events matching [filter]: the first page, or the page at [continuationUrl]
     * (a pagination's next link)
     *
     * @return Resource holding the PagedCollection of Event, or the network error
     */
    suspend fun getEvents(filter: EventFilter, continuationUrl: String? = null): Resource = fetchResource {
        if (continuationUrl == null) eventApi.getFilteredEvents(filtersJson(filter), 30) else eventApi.getEventsPage(continuationUrl)
    }

    /** The `filters` query value for [queryParams]: a JSON object of its set fields. */
    private fun filtersJson(queryParams: EventFilter?): String? {
        val type = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        // The filter is sent as a JSON object; no filter means no query
        val queryMap = queryParams?.let {
            // Entries whose value is null are dropped from the JSON because the adapter does not
            // serialize nulls here, so unset filter fields do not reach the query.
            moshi.adapter<Map<String, Any?>>(type, emptySet(), null).toJson(
                mapOf(
                    "query" to queryParams.query,
                    "sport" to queryParams.sport,
                    "date" to queryParams.date?.run { arrayListOf(start, end) },
                    "date_after" to queryParams.date_after,
                    "country" to queryParams.country,
                    "distance" to queryParams.distance,
                    "state" to queryParams.state,
                    "radius" to queryParams.radius,
                    "sort_by" to queryParams.sort_by,
                    "sort_desc" to queryParams.sort_desc,
                )
            )
        }
        return queryMap
    }
    /**
     * Delete events
     *
     * @param events the events to delete
     */
    suspend fun deleteEvents(events: List<Event?>) = eventDao.delete(events)
    /**
     * Delete the stored Event
     *
     * @param eventId the unique identifier of the Event
     */
    suspend fun deleteEvent(eventId: Long) = eventDao.deleteEvent(eventId)
    /**
     * Fetch an Event and store it
     *
     * @param eventId the unique identifier of the Event
     * @return Resource holding the fetched Event, or the network error
     */
    suspend fun fetchEvent(eventId: Long): Resource = fetchResource { eventApi.getEvent(eventId).also { upsertEvent(it) } }
    /**
     * Fetch the events
     *
     * @return Resource holding the PagedCollection of Event, or the network error
     */
    suspend fun fetchEvents(): Resource = fetchResource { eventApi.getAllEvents() }
    /**
     * Fetch the saved (favourite) events: the first page replaces the favourites cache, a next page
     * [nextPage] is added to it
     *
     * @return Resource holding the PagedCollection of Event, or the network error
     */
    suspend fun getSavedEvents(nextPage: String? = null): Resource = fetchResource {
        if (nextPage == null) {
            eventApi.getFavoriteEvents().also { favouriteEventsCacheDao.saveFavouriteEvents(FavouriteEventsCache(-1, it.items)) }
        } else {
            eventApi.getEventsPage(nextPage).also { addFavouriteEvents(it.items) }
        }
    }
    /**
     * Upsert an Event
     *
     * @param event the Event to upsert
     */
    suspend fun upsertEvent(event: Event) = eventDao.upsert(event)
}
