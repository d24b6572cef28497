package app.chart

import app.util.handleResult

/**
 * Syncs participants and hands the outcome to handleResult.
 */
internal suspend fun RankingViewModel.refreshParticipants() {
    participantsRepository.syncParticipants()
        .handleResult()
}
