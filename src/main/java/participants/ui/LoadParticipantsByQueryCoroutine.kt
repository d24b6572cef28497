package participants.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection
import app.result.dataOrNull as resourceData
import app.result.safeApiCall as safeCall

/**
 * Loads the participants page behind [link] (the last page's next link, FindParticipantsAction)
 * and appends it to the results; a failed load keeps the results shown.
 */
class LoadParticipantsByQueryCoroutine(
    private val viewModel: FindParticipantsViewModel,
    private val link: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val page = safeCall {
            viewModel.participantRepository.participantApi.getParticipantsPage(link)
        }.resourceData() as PagedCollection<Participant>? ?: return
        viewModel.pagination = page.pagination
        viewModel.searchState.value = viewModel.searchState.value.orEmpty() + page.items
    }
}
