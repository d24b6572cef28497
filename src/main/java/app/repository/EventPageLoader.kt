/*
 * Fetches a participant list for eventId together with ActiveEventHolder's event id, and returns
 * it.
 */
package app.repository

import event.ActiveEventHolder
import app.data.entity.RaceParticipants
import nu.veldezo.event_core.data.model.Participant

class EventPageLoader(
    val eventId: Long,
    val repository: ParticipantRepository,
) {
    suspend fun load(): List<Participant> {
        val participants = repository.participantApi.getRaceParticipants(eventId, ActiveEventHolder.eventId())
        // The whole list is stored as one RaceParticipants entry, keyed by eventId.
        repository.raceParticipantsDao.insert(RaceParticipants(eventId, participants))
        return participants
    }
}
