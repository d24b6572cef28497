package app.data.dao

import androidx.room.CoroutinesRoom
import app.update.ParticipantUpdate
import app.update.toEntity
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.Participant

/**
 * Participant writes that update a stored row in place through [ParticipantDao]'s update adapter
 * (the participant columns a fetched participant carries).
 */

/** Writes the update's columns to the stored participant with its id. */
suspend fun ParticipantDao.update(participant: ParticipantUpdate) {
    CoroutinesRoom.execute(database, true, Callable {
        updateAdapter.handle(participant)
    })
}

/** Stores each participant in list order (see [processParticipant]); an empty list does nothing. */
suspend fun notifyParticipants(participantDao: ParticipantDao, participants: List<Participant>) {
    for (participant in participants) {
        processParticipant(participantDao, participant)
    }
}

/**
 * A stored id is updated with the participant's entity form, a new one is inserted, so repeated
 * ids in a list end up as updates.
 */
suspend fun processParticipant(participantDao: ParticipantDao, participant: Participant) {
    if (participantDao.getById(participant.id) != null) {
        participantDao.update(participant.toEntity())
    } else {
        participantDao.insert(participant)
    }
}
