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
