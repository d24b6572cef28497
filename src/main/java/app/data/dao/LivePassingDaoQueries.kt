package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.chat.dao.DeleteStatement
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.LivePassing

/**
 * The live-passing writes the repositories call on [LivePassingUpdater] (table `live_passing`),
 * over its insert adapter and delete statements (by chip code and race, all rows).
 */

private fun DeleteStatement.runDelete(bind: (androidx.sqlite.db.SupportSQLiteStatement) -> Unit = {}) {
    val statement = acquire()
    try {
        bind(statement)
        statement.executeUpdateDelete()
    } finally {
        release(statement)
    }
}

/** Deletes the stored live passings of this chip in this race. */
suspend fun LivePassingUpdater.filterPassings(chipCode: String?, raceId: Long) {
    CoroutinesRoom.execute(database, true, database.transactionCallable {
        firstStatement.runDelete {
            if (chipCode == null) it.bindNull(1) else it.bindString(1, chipCode)
            it.bindLong(2, raceId)
        }
    })
}

/** Deletes every stored live passing. */
suspend fun LivePassingUpdater.clear() {
    CoroutinesRoom.execute(database, true, database.transactionCallable { secondStatement.runDelete() })
}

/** Inserts or replaces each live passing. */
suspend fun LivePassingUpdater.insertAll(livePassings: List<LivePassing>) {
    CoroutinesRoom.execute(database, true, database.transactionCallable { insertAdapter.insert(livePassings) })
}

/** Inserts or replaces one live passing. */
suspend fun LivePassingUpdater.insertPassing(livePassing: LivePassing) {
    CoroutinesRoom.execute(database, true, database.transactionCallable { insertAdapter.insert(livePassing) })
}

/** The stored live passings of this participant, updated on every write to the table. */
@Suppress("UNCHECKED_CAST")
fun LivePassingUpdater.observeLivePassings(participantId: Long): LiveData<List<LivePassing>> {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM live_passing WHERE participant_id = ?", 1)
    query.bindLong(1, participantId)
    return database.invalidationTracker.createLiveData(
        arrayOf("live_passing"), false, LivePassingLoader(this, query, 0) as Callable<List<LivePassing>?>
    )
}

/** The stored live passings of this race (the followed runners' last passings), updated on every write to the table. */
@Suppress("UNCHECKED_CAST")
fun LivePassingUpdater.observeRaceLivePassings(raceId: Long): LiveData<List<LivePassing>> {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM live_passing WHERE race_id = ?", 1)
    query.bindLong(1, raceId)
    return database.invalidationTracker.createLiveData(
        arrayOf("live_passing"), false, LivePassingLoader(this, query, 0) as Callable<List<LivePassing>?>
    )
}

/** The participant's splits (table `participant_splits`), updated on every write to the table. */
@Suppress("UNCHECKED_CAST")
fun ParticipantSplitsDao.observeSplits(participantId: Long): LiveData<app.event.model.ParticipantSplits> {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM participant_splits WHERE participantId = ?", 1)
    query.bindLong(1, participantId)
    return database.invalidationTracker.createLiveData(
        arrayOf("participant_splits"), false,
        ParticipantSplitsQuery(this, query, 1) as Callable<app.event.model.ParticipantSplits?>
    )
}

/** Inserts or replaces the participant's splits (insert adapter kind 26). */
suspend fun ParticipantSplitsDao.insertParticipantSplits(participantSplits: app.event.model.ParticipantSplits) {
    CoroutinesRoom.execute(database, true, database.transactionCallable { insertAdapter.insert(participantSplits) })
}
