/*
 * Syncs the participant list and passes the result straight to handleResult, without safeApiCall.
 */
package app.chart

import app.result.handleResult

internal suspend fun RankingViewModel.refreshParticipants() {
    participantsRepository.syncParticipants()
        .handleResult()
}
