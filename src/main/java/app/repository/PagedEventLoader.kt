/*
 * Searches participants of ActiveEventHolder's event one page at a time, and saves each page's
 * items through the repository before returning the page.
 */
package app.repository

import event.ActiveEventHolder
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection

class PagedEventLoader(
    val repository: ParticipantRepository,
    val query: String,
    val page: Long?,
) {
    suspend fun load(): PagedCollection<Participant> {
        // The race id is always null here, and page is passed on as given, null included.
        val response =
            repository.participantApi.searchParticipants(
                eventId = ActiveEventHolder.eventId(),
                query = query,
                raceId = null,
                page = page,
            )

        // Only the items are saved; the caller gets the whole page.
        repository.saveParticipants(response.items)
        return response
    }
}
