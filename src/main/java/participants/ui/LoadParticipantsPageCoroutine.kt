package participants.ui

import app.result.dataOrNull as resourceData
import app.result.safeApiCall as safeCall
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection

/**
 * Failed or empty results are dropped silently; only a loaded page is appended.
 */
suspend fun ParticipantsViewModel.loadParticipantsPage(query: String) {
    (safeCall { this.participantsRepository.getParticipantsPage(query) }
        .resourceData() as PagedCollection<Participant>?)
        ?.let { appendPage(it) }
}
