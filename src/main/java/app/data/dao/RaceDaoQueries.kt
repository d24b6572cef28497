package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.Race

/**
 * The race reads and writes the repositories call on [RaceDao2] (table `race`), over its row
 * mapper [RaceLoader] (mode 0: one race, 1: every race, both held for an observed source), its
 * insert adapter and delete statement.
 */

/** The stored race with this id, updated on every write to the race table. */
@Suppress("UNCHECKED_CAST")
fun RaceDao2.getRace(id: Long): LiveData<Race?> {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM race WHERE id=?", 1)
    query.bindLong(1, id)
    return database.invalidationTracker.createLiveData<Race?>(
        arrayOf("race"), false, RaceLoader(this, query, 0) as Callable<Race?>
    )
}

/** Every stored race, updated on every write to the race table. */
@Suppress("UNCHECKED_CAST")
fun RaceDao2.getAllRaces(): LiveData<List<Race>> {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM race", 0)
    return database.invalidationTracker.createLiveData(
        arrayOf("race"), false, RaceLoader(this, query, 1) as Callable<List<Race>?>
    )
}

/** Inserts or replaces the race. */
suspend fun RaceDao2.saveRace(race: Race) {
    CoroutinesRoom.execute(database, true, database.transactionCallable { insertAdapter.insert(race) })
}

/** Inserts or replaces each race. */
suspend fun RaceDao2.insertRaces(races: List<Race>) {
    CoroutinesRoom.execute(database, true, database.transactionCallable { insertAdapter.insert(races) })
}

/** Deletes every stored race whose id is not in [ids]; an empty list deletes them all. */
suspend fun RaceDao2.deleteRacesNotIn(ids: List<Long>) {
    CoroutinesRoom.execute(database, true, database.transactionCallable {
        val sql = StringBuilder("DELETE FROM race WHERE id NOT IN (")
        appendPlaceholders(sql, ids.size)
        sql.append(")")
        val statement = database.compileStatement(sql.toString())
        ids.forEachIndexed { index, id -> statement.bindLong(index + 1, id) }
        try {
            statement.executeUpdateDelete()
        } finally {
            statement.close()
        }
    })
}

/** Keeps only the stored races with these ids. */
suspend fun RaceDao2.syncRaceIds(ids: List<Long>) = deleteRacesNotIn(ids)

/** Deletes every stored race. */
suspend fun RaceDao2.deleteRaces() {
    CoroutinesRoom.execute(database, true, database.transactionCallable {
        val statement = deleteAdapter.acquire()
        try {
            statement.executeUpdateDelete()
        } finally {
            deleteAdapter.release(statement)
        }
    })
}

/** The stored race with this id, or null when there is none; read once, not observed. */
suspend fun RaceDao2.findRace(id: Long): Race? {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM race WHERE id=?", 1)
    query.bindLong(1, id)
    return CoroutinesRoom.execute(
        database, false, createCancellationSignal(), RaceLoader(this, query, 4)
    ) as Race?
}

/** The stored race of the stored participant with this id, or null; read once, not observed. */
suspend fun RaceDao2.findRaceByParticipantId(participantId: Long): Race? {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM race WHERE id = (SELECT race_id FROM participant WHERE id = ?)", 1)
    query.bindLong(1, participantId)
    return CoroutinesRoom.execute(
        database, false, createCancellationSignal(), RaceLoader(this, query, 4)
    ) as Race?
}
