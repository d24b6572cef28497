/*
 * Fetches one participant with ActiveEventHolder's event id, updates it through the repository,
 * and returns the fetched value.
 */
package app.repository

import event.ActiveEventHolder
import nu.veldezo.event_core.data.model.Participant

class ParticipantLoader(
    val repository: ParticipantRepository,
    val participantId: Long,
) {
    suspend fun load(): Participant {
        val participant = repository.participantApi.getParticipant(participantId, ActiveEventHolder.eventId())
        repository.updateParticipant(participant)
        return participant
    }
}
