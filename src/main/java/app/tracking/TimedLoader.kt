package app.tracking

import app.result.handleResult

/**
 * The delay is passed straight to the race sync and is not awaited here.
 */
private suspend fun MapViewModel.TimedLoader(delay: Long) {
    // Synchronize the race and hand the outcome to the result handler.
    handleResult(raceRepository.loadRaceDetails(delay))
}
