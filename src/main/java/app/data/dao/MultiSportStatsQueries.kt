package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.event.model.ParticipantMultiSportStats
import java.util.concurrent.Callable

/**
 * The multi-sport stats reads and writes on the race DAO (table `participant_multisport_stats`),
 * over [EventDatabaseCallable] (25: read one row, 26: insert).
 */

/** The participant's multi-sport stats, updated on every write to the table. */
@Suppress("UNCHECKED_CAST")
fun RaceDao.observeMultiSportStats(participantId: Long): LiveData<ParticipantMultiSportStats?> {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM participant_multisport_stats WHERE participantId = ?", 1)
    query.bindLong(1, participantId)
    return database.invalidationTracker.createLiveData(
        arrayOf("participant_multisport_stats"), false,
        EventDatabaseCallable(this, query, 25) as Callable<ParticipantMultiSportStats?>
    )
}

/** Inserts or replaces the participant's multi-sport stats. */
suspend fun RaceDao.insertMultiSportStats(stats: ParticipantMultiSportStats) {
    CoroutinesRoom.execute(database, true, EventDatabaseCallable(26, this, stats))
}
