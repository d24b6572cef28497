/*
 * Fetches one participant by id through safeApiCall, then passes the result to handleResult.
 */
package app.chart

import app.result.handleResult
import app.result.safeApiCall

internal suspend fun RankingViewModel.fetchParticipant(participantId: Long) {
    safeApiCall {
        participantsRepository.fetchParticipant(participantId)
    }.handleResult()
}
