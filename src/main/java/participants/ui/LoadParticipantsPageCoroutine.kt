package participants.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.result.dataOrNull as resourceData
import app.result.safeApiCall as safeCall
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection

/**
 * Failed or empty results are dropped silently; only a loaded page is appended.
 */
suspend fun ParticipantsViewModel.loadParticipantsPage(query: String) {
    (safeCall { this.participantsRepository.participantApi.getParticipantsPage(query) }
        .resourceData() as PagedCollection<Participant>?)
        ?.let { appendPage(it) }
}

/**
 * Loads the participants page behind [link] (the last page's next link) and appends it to the
 * search results (ParticipantsAction); a failed load keeps the results shown.
 */
class LoadParticipantsPageCoroutine(
    private val viewModel: ParticipantsViewModel,
    private val link: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadParticipantsPage(link)
    }
}
