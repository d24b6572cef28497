/*
 * Waits half a second, then fetches the participant's multi-sport stats and passes the result to
 * handleResult.
 */
package participant.detail

import app.result.handleResult
import kotlinx.coroutines.delay

internal suspend fun delayedFetchCoroutine(viewModel: ParticipantDetailViewModel, participantId: Long) {
    delay(500L)
    handleResult(viewModel.participantsRepository.fetchMultiSportStats(participantId))
}
