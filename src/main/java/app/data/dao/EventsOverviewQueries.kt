package app.data.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import nu.veldezo.event_core.data.model.EventsOverview

/**
 * The stored events overview (table `events_overview`, the row of the default id 0 that
 * [insertOverview] writes), emitted again on every write to the table; null while none is stored.
 * Kind 12 of [EventDatabaseCallable] reads the row.
 */
@Suppress("UNCHECKED_CAST")
fun RaceDaos.observeDefaultOverview(): Flow<EventsOverview?> {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM events_overview WHERE id = ?", 1)
    query.bindLong(1, 0L)
    return CoroutinesRoom.createFlow(
        database, false, arrayOf("events_overview"), EventDatabaseCallable(this, query, 12) as Callable<EventsOverview?>
    )
}
