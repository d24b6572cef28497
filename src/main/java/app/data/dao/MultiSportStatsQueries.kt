package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as runQuery
import androidx.room.util.getColumnIndexOrThrow
import app.event.model.ParticipantMultiSportStats
import com.squareup.moshi.Types
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.MultiSportStatsItem

/**
 * The multi-sport stats reads and writes on the race DAO (table `participant_multisport_stats`,
 * insert adapter kind 24); stats are stored as the JSON list the insert adapter writes.
 */

/** The participant's multi-sport stats, updated on every write to the table. */
fun RaceDao.observeMultiSportStats(participantId: Long): LiveData<ParticipantMultiSportStats?> {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM participant_multisport_stats WHERE participantId = ?", 1)
    query.bindLong(1, participantId)
    return database.invalidationTracker.createLiveData(
        arrayOf("participant_multisport_stats"), false,
        Callable {
            val cursor = runQuery(database, query, false, null)
            try {
                val idIndex = getColumnIndexOrThrow(cursor, "participantId")
                val statsIndex = getColumnIndexOrThrow(cursor, "stats")
                if (cursor.moveToFirst()) {
                    val type = Types.newParameterizedType(List::class.java, MultiSportStatsItem::class.java)
                    val stats = converters.value.moshi.adapter<List<MultiSportStatsItem>>(type)
                        .fromJson(cursor.getString(statsIndex))
                        ?: throw IllegalStateException("Expected NON-NULL stats, but it was NULL.")
                    ParticipantMultiSportStats(cursor.getLong(idIndex), stats)
                } else {
                    null
                }
            } finally {
                cursor.close()
            }
        }
    )
}

/** Inserts or replaces the participant's multi-sport stats. */
suspend fun RaceDao.insertMultiSportStats(stats: ParticipantMultiSportStats) {
    CoroutinesRoom.execute(database, true, Callable { insertAdapter.insert(stats) })
}
