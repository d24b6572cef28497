/*
 * Coroutine body that asks the view model to refresh the participant's live passing, then the
 * race's participants.
 */
package app.replay

import kotlinx.coroutines.CoroutineScope

class DelayedRefreshLambda(
    private val viewModel: ReplayViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshLivePassing(viewModel.participantId)
        viewModel.refreshParticipants(viewModel.raceId)
    }
}
