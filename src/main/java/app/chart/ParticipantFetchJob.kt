package app.chart

import app.repository.EnableLocationAction
import app.result.handleResult
import app.result.safeApiCall

/**
 * Wraps the call in safeApiCall so a failing request reaches handleResult instead of being thrown
 * from the launched job.
 */
internal suspend fun RankingViewModel.fetchParticipant(participantId: Long) {
    safeApiCall {
        EnableLocationAction(
            participantId, participantsRepository
        )
    }.handleResult()
}
