package participants.ui

import app.result.dataOrNull as resourceData
import app.result.safeApiCall as safeCall

/**
 * Failed or empty results are dropped silently; only a loaded page is appended.
 */
suspend fun ParticipantsViewModel.loadParticipantsPage(query: String) {
    safeCall { this.participantsRepository.getParticipantsPage(query) }
        .resourceData()
        ?.let { appendPage(it) }
}
