package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.Event

/**
 * The event reads and writes the repositories call on [EventDaos], over its row mapper
 * [EventLoader] (mode 0: held for an observed source, others: released after one read), its
 * insert/upsert callable [EventInsertCallable] and its delete statement.
 */

/** The stored event with this id, updated on every write to the event table. */
fun EventDaos.loadEvent(eventId: Long): LiveData<Event?> {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM event WHERE id = ?", 1)
    query.bindLong(1, eventId)
    return database.invalidationTracker.createLiveData<Event?>(arrayOf("event"), false, EventLoader(this, query, 0))
}

/** The stored event with this id, or null. */
suspend fun EventDaos.getEvent(eventId: Long): Event? {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM event WHERE id = ?", 1)
    query.bindLong(1, eventId)
    return CoroutinesRoom.execute(database, false, createCancellationSignal(), EventLoader(this, query, 1))
}

/** Inserts the event, or updates the stored row with its id. */
suspend fun EventDaos.upsert(event: Event) {
    CoroutinesRoom.execute(database, true, database.transactionCallable { EventInsertCallable(this, event, 1).call() })
}

/** Deletes the stored rows of these events; null entries are skipped. */
suspend fun EventDaos.delete(events: List<Event?>) {
    CoroutinesRoom.execute(database, true, database.transactionCallable {
        for (event in events) {
            if (event == null) continue
            val statement = liveDao.acquire()
            try {
                statement.bindLong(1, event.eventId)
                statement.executeUpdateDelete()
            } finally {
                liveDao.release(statement)
            }
        }
    })
}

/** Deletes the stored row of the event with this id. */
suspend fun EventDaos.deleteEvent(eventId: Long) {
    CoroutinesRoom.execute(database, true, database.transactionCallable {
        val statement = liveDao.acquire()
        try {
            statement.bindLong(1, eventId)
            statement.executeUpdateDelete()
        } finally {
            liveDao.release(statement)
        }
    })
}
