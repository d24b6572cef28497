package app.data.dao

import androidx.room.CoroutinesRoom
import app.event.model.ParticipantPassings
import java.util.concurrent.Callable

/**
 * The participant passings write [StageDao] (table `participant_passings`) is asked for, over its
 * insert adapter (kind 25: INSERT OR REPLACE INTO `participant_passings`).
 */

/** Inserts or replaces the passings stored for the participant. */
suspend fun StageDao.insertParticipantPassings(participantPassings: ParticipantPassings) {
    CoroutinesRoom.execute(database, true, database.transactionCallable { insertAdapter.insert(participantPassings) })
}

/**
 * The stored passings of these participants (one entry per stored row), updated on every write to
 * the table; read by [EventDatabaseCallable] kind 27.
 */
@Suppress("UNCHECKED_CAST")
fun StageDao.observeParticipantPassings(participantIds: Set<Long>): androidx.lifecycle.LiveData<List<ParticipantPassings>?> {
    val sql = StringBuilder("SELECT * FROM participant_passings WHERE participantId IN (")
    androidx.room.util.appendPlaceholders(sql, participantIds.size)
    sql.append(")")
    val query = androidx.room.RoomSQLiteQuery.acquire(sql.toString(), participantIds.size)
    participantIds.forEachIndexed { index, id -> query.bindLong(index + 1, id) }
    return database.invalidationTracker.createLiveData(
        arrayOf("participant_passings"), false,
        EventDatabaseCallable(this, query, 27) as Callable<List<ParticipantPassings>?>
    )
}
