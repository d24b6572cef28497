package app.data.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import nu.veldezo.event_core.data.model.PoiCache

/**
 * The cached POIs of a race (table `poi_cache`, one row per event and race) as the repositories
 * read and write them on [PoiCacheDao], over its row mapper [PoiCacheQuery] (kind 0: held for a
 * stream, others: released after one read).
 */

/** Inserts or replaces the race's cached POIs. */
suspend fun PoiCacheDao.insert(poiCache: PoiCache) {
    CoroutinesRoom.execute(database, true, database.transactionCallable { insertAdapter.insert(poiCache) })
}

/** The race's cached POIs, emitted again on every write to the table. */
@Suppress("UNCHECKED_CAST")
fun PoiCacheDao.getPoiCache(raceId: Long, eventId: Long): Flow<PoiCache?> {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM poi_cache WHERE raceId = ? AND eventId = ?", 2)
    query.bindLong(1, raceId)
    query.bindLong(2, eventId)
    return CoroutinesRoom.createFlow(
        database, false, arrayOf("poi_cache"), PoiCacheQuery(this, query, 0) as Callable<PoiCache?>
    )
}

/** The race's cached POIs as stored now, or null. */
suspend fun PoiCacheDao.loadPoiCache(raceId: Long, eventId: Long): PoiCache? {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM poi_cache WHERE raceId = ? AND eventId = ?", 2)
    query.bindLong(1, raceId)
    query.bindLong(2, eventId)
    return CoroutinesRoom.execute(
        database, false, createCancellationSignal(), PoiCacheQuery(this, query, 1)
    ) as PoiCache?
}

/** Deletes every cached POI row. */
suspend fun PoiCacheDao.deletePoiCache() {
    CoroutinesRoom.execute(database, true, database.transactionCallable {
        val statement = clearStatement.acquire()
        try {
            statement.executeUpdateDelete()
        } finally {
            clearStatement.release(statement)
        }
    })
}
