package app.data.dao

import androidx.room.CoroutinesRoom
import app.event.model.FavouriteEventsCache
import app.event.model.TimetableCache
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventsOverview

/**
 * Writes of single cached rows that the repositories call: the event, the favourite events list,
 * the timetable and the events overview, each through its DAO's insert adapter.
 */

/** Inserts or replaces the event. */
suspend fun EventDaos.insertEvent(event: Event) {
    CoroutinesRoom.execute(database, true, Callable { EventInsertCallable(this, event, 0).call() })
}

/** Replaces the cached favourite events list. */
suspend fun FavouriteEventsDao.insert(favouriteEventsCache: FavouriteEventsCache<Event>) {
    saveFavouriteEvents(favouriteEventsCache)
}

/** Inserts or replaces the race's cached timetable. */
suspend fun CacheDao.insert(timetableCache: TimetableCache) {
    CoroutinesRoom.execute(database, true, Callable { columnAdapter.insert(timetableCache) })
}

/**
 * Inserts or replaces the cached events overview, in a transaction of the database as Room's
 * generated inserts do: its end is what tells the invalidation tracker, so observers of
 * [observeDefaultOverview] see the new row.
 */
suspend fun RaceDaos.insertOverview(overview: EventsOverview) {
    CoroutinesRoom.execute(database, true, Callable {
        database.beginTransaction()
        try {
            entityAdapter.insert(overview)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    })
}
