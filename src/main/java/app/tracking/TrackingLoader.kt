package app.tracking

import app.result.handleResult

/**
 * Runs on the caller's coroutine and suspends until the sync returns.
 */
suspend fun ParticipantViewModel.TrackingLoader() {
    // Synchronize the live passings and hand the outcome to the result handler.
    handleResult(livePassingRepository.syncLivePassings())
}
