package app.ranking

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.data.dao.RaceDao2
import app.data.dao.RaceLoader
import nu.veldezo.event_core.data.model.Race

/** Every stored race, read once, not observed (RaceLoader mode 2 releases the query). */
@Suppress("UNCHECKED_CAST")
suspend fun RaceDao2.allRace(): List<Race> {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM race", 0)
    return CoroutinesRoom.execute(
        database, false, createCancellationSignal(), RaceLoader(this, query, 2)
    ) as List<Race>
}
