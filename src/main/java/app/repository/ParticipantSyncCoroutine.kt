/*
 * Follows a participant on the server for the active event and sends the given map with the
 * request.
 */
package app.repository

import event.ActiveEventHolder
import java.util.LinkedHashMap

class ParticipantSyncCoroutine(private val repository: app.repository.ParticipantRepository, private val participantId: Long, private val participantsMap: LinkedHashMap<String, Any?>) {
    suspend operator fun invoke(): nu.veldezo.event_core.data.model.Participant {
        val participant = this.repository.participantApi.followParticipant(this.participantId, ActiveEventHolder.currentEventId(), this.participantsMap)
        // The repository stores the returned participant before invoke returns, so a cache that is
        // read after the call already holds the followed state.
        this.repository.updateParticipant(participant)
        return participant
    }
}
