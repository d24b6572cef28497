package app.tracking

import app.result.handleResult

/**
 * Runs on the caller's coroutine and suspends until the sync returns.
 */
private suspend fun MapViewModel.RaceDataCollector() {
    // Synchronize the participants and hand the outcome to the result handler.
    handleResult(participantsRepository.syncParticipants())
}
