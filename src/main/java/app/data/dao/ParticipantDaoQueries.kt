package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.Participant

/**
 * The participant reads and writes that the repositories call on [ParticipantDao], over its row
 * mapper [ParticipantListQuery] (case 0: one participant or null, held until finalized; 1 and 2: a
 * list, held; 3: a list and 4: one participant, released after the read) and its statements.
 */

/** The stored participant with this id, or null. */
suspend fun ParticipantDao.getParticipant(id: Long): Participant? {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM participant WHERE id=?", 1)
    query.bindLong(1, id)
    return CoroutinesRoom.execute(
        database, false, createCancellationSignal(), ParticipantListQuery(this, query, 4)
    ) as Participant?
}

/** Same as [getParticipant]. */
suspend fun ParticipantDao.getById(id: Long): Participant? = getParticipant(id)

/** The participant with this id, updated on every write to the participant table. */
fun ParticipantDao.observeParticipant(id: Long): LiveData<Participant?> {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM participant WHERE id=?", 1)
    query.bindLong(1, id)
    @Suppress("UNCHECKED_CAST")
    return database.invalidationTracker.createLiveData<Participant?>(
        arrayOf("participant"), false, ParticipantListQuery(this, query, 0) as Callable<Participant?>
    )
}

/** Same stream as [observeParticipant]. */
fun ParticipantDao.getParticipantFlow(id: Long): LiveData<Participant?> = observeParticipant(id)

/** The followed participants, updated on every write to the participant table. */
fun ParticipantDao.observeFollowingParticipants(): LiveData<List<Participant>> {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM participant WHERE is_following = 1", 0)
    @Suppress("UNCHECKED_CAST")
    return database.invalidationTracker.createLiveData(
        arrayOf("participant"), false, ParticipantListQuery(this, query, 1) as Callable<List<Participant>?>
    )
}

/** The participants of a race, updated on every write to the participant table. */
fun ParticipantDao.observeRaceParticipants(raceId: Long): LiveData<List<Participant>> {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM participant WHERE race_id = ?", 1)
    query.bindLong(1, raceId)
    @Suppress("UNCHECKED_CAST")
    return database.invalidationTracker.createLiveData(
        arrayOf("participant"), false, ParticipantListQuery(this, query, 2) as Callable<List<Participant>?>
    )
}

/** The participants of a race as stored now. */
@Suppress("UNCHECKED_CAST")
suspend fun ParticipantDao.getRaceParticipants(raceId: Long): List<Participant> {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM participant WHERE race_id = ?", 1)
    query.bindLong(1, raceId)
    return CoroutinesRoom.execute(
        database, false, createCancellationSignal(), ParticipantListQuery(this, query, 3)
    ) as List<Participant>
}

/** The user's own (linked) participant as stored now, or null. */
suspend fun ParticipantDao.getLinkedParticipant(): Participant? {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM participant WHERE is_linked_participant = 1 LIMIT 1", 0)
    return CoroutinesRoom.execute(
        database, false, createCancellationSignal(), ParticipantListQuery(this, query, 4)
    ) as Participant?
}

/** Inserts or replaces the participant. */
suspend fun ParticipantDao.insert(participant: Participant) {
    CoroutinesRoom.execute(database, true, database.transactionCallable {
        insertAdapter.insert(participant)
    })
}

/** Deletes every stored participant. */
suspend fun ParticipantDao.deleteAll() {
    CoroutinesRoom.execute(database, true, database.transactionCallable {
        val statement = clearStatement.acquire()
        try {
            statement.executeUpdateDelete()
        } finally {
            clearStatement.release(statement)
        }
    })
}

/** Replaces all stored participants with these. */
suspend fun ParticipantDao.refreshParticipants(participants: List<Participant>) {
    CoroutinesRoom.execute(database, true, database.transactionCallable {
        val statement = clearStatement.acquire()
        try {
            statement.executeUpdateDelete()
        } finally {
            clearStatement.release(statement)
        }
        insertAdapter.insert(participants)
    })
}

/** Deletes the followed participants whose id is not in [ids]. */
suspend fun ParticipantDao.deleteFollowingNotIn(ids: List<Long>) {
    CoroutinesRoom.execute(database, true, EventDatabaseCallable(23, ArrayList(ids), this))
}
