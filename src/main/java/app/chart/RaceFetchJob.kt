/*
 * Loads one race's details by id through safeApiCall, then runs handleResult.
 */
package app.chart

import app.result.handleResult
import app.result.safeApiCall

internal suspend fun RankingViewModel.fetchRace(raceId: Long) {
    safeApiCall { raceRepository.loadRaceDetails(raceId) }.handleResult()
}
