package app.repository

import app.data.dao.deleteFollowingNotIn
import event.ActiveEventHolder
import nu.veldezo.event_core.data.model.FollowingResponse

class FollowingLoader(
    val eventId: Long,
    val repository: ParticipantRepository,
) {
    /**
     * -1 means no specific event; any other id fetches that event's following, and results are
     * cached locally only for -1 or while an event is active.
     */
    suspend fun load(): FollowingResponse {
        val result =
            if (eventId != -1L) {
                // Fetch the following for this event; the source is only sent while no event is active
                repository.participantApi.getFollowingForEvent(
                    eventId = eventId,
                    includes = "event".takeIf { !ActiveEventHolder.isEventActive() },
                )
            } else {
                // If no event ID is provided, fetch following for all events (default)
                repository.participantApi.getFollowingWithEvents()
            }

        // Without a specific event the followed participants are always stored
        if (eventId == -1L || ActiveEventHolder.isEventActive()) {
            // The ids are refreshed before the full records are saved, so saving comes last.
            val participantIds = result.participants.map { it.id }
            repository.participantDao.deleteFollowingNotIn(participantIds)
            repository.saveParticipants(result.participants)
        }

        return result
    }
}
