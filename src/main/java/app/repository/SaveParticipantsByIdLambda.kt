/*
 * Pauses a participant for the active event, passes the returned participant to insertParticipant,
 * then returns it.
 */
package app.repository

import event.ActiveEventHolder
import nu.veldezo.event_core.data.model.Participant

suspend fun ParticipantRepository.pauseParticipant(
    id: Long,
    body: Map<String, Int?>
): Participant {
    return participantApi.pauseParticipant(id, ActiveEventHolder.activeEventId(), body)
        .also { insertParticipant(it) }
}
