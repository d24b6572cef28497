package participants.ui

import event.ActiveEventHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection
import app.result.dataOrNull as resourceData
import app.result.safeApiCall as safeCall

/**
 * Loads the first page of the participants of race [raceId] (DispatchingLambda 6) and shows it as
 * the search results; a failed load keeps the results shown.
 */
class LoadParticipantsByRaceCoroutine(
    private val viewModel: FindParticipantsViewModel,
    private val raceId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val page = safeCall {
            viewModel.participantRepository.participantApi.searchParticipants(
                ActiveEventHolder.requireActiveEventId(), "", raceId
            )
        }.resourceData() as PagedCollection<Participant>? ?: return
        viewModel.pagination = page.pagination
        viewModel.searchState.value = page.items
    }
}
