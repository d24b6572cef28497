/*
 * Resumes a participant for the active event, passes the returned participant to
 * insertParticipant, then returns it.
 */
package app.repository

import event.ActiveEventHolder
import nu.veldezo.event_core.data.model.Participant

suspend fun ParticipantRepository.resumeParticipant(
    id: Long,
    body: Map<String, Int?>
): Participant {
    return participantApi.resumeParticipant(id, ActiveEventHolder.activeEventId(), body)
        .also { insertParticipant(it) }
}
