package app.chart

import app.repository.RaceFetchAction
import app.util.handleResult
import app.util.safeApiCall

/**
 * Fetches the race through safeApiCall so errors go to handleResult.
 */
internal suspend fun RankingViewModel.fetchRace(raceId: Long) {
    safeApiCall { RaceFetchAction(raceRepository, raceId) }.handleResult()
}
