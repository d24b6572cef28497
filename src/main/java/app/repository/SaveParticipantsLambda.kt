/*
 * Updates a participant for the active event with an insertion-ordered body map, passes the result
 * to insertParticipant, then returns it.
 */
package app.repository

import event.ActiveEventHolder
import nu.veldezo.event_core.data.model.Participant

suspend fun ParticipantRepository.updateParticipant(
    eventId: Long,
    body: LinkedHashMap<String, Int?>
): Participant {
    return participantApi.updateParticipant(eventId, ActiveEventHolder.activeEventId(), body)
        .also { insertParticipant(it) }
}
