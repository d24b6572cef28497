/*
 * Fetches one page of participants, saves its items through the repository, and returns the whole
 * page.
 */
package app.repository

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection

class EventListLoader(
    val repository: ParticipantRepository,
    val query: String,
) {
    suspend fun load(): PagedCollection<Participant> {
        // The query string is sent as the page URL.
        val response =
            repository.participantApi.getParticipantsPage(
                url = query,
            )

        repository.saveParticipants(response.items)
        return response
    }
}
