/*
 * Waits 60 s, then syncs live passings repeatedly, waiting 60 s after each sync finishes.
 */
package app.tracking

import app.logging.Log2
import app.result.handleResult
import kotlinx.coroutines.delay

suspend fun LiveTimingPollingCoroutine(viewModel: ParticipantViewModel) {
    Log2.debug("POLLING: TRIGGERED")
    delay(60000)
    // Runs until the calling coroutine is cancelled, and the cancellable delay is where
    // cancellation takes effect.
    while (true) {
        Log2.debug("POLLING: FETCHING")
        handleResult(viewModel.livePassingRepository.syncLivePassings())
        Log2.debug("POLLING: TRIGGERED")
        delay(60000)
    }
}
