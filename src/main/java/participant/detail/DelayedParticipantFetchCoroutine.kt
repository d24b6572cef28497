/*
 * Waits 500 ms, then asks the participants repository to sync the given participant's passings and
 * hands the call's result to handleResult.
 */
package participant.detail

import app.result.handleResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedParticipantFetchCoroutine(
    private val viewModel: ParticipantDetailViewModel,
    private val participantId: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)
        viewModel.participantsRepository.syncParticipantPassings(participantId).handleResult()
    }
}
