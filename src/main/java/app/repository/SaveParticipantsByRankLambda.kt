/*
 * Starts a participant for the active event, passes the returned participant to insertParticipant,
 * then returns it.
 */
package app.repository

import event.ActiveEventHolder
import nu.veldezo.event_core.data.model.Participant

suspend fun ParticipantRepository.startParticipant(
    id: Long,
    body: Map<String, Int?>
): Participant {
    return participantApi.startParticipant(id, ActiveEventHolder.activeEventId(), body)
        .also { insertParticipant(it) }
}
