package app.tracking

import app.logging.Log2
import app.resource.handleResource
import kotlinx.coroutines.delay

suspend fun LiveTimingPollingCoroutine(viewModel: ParticipantViewModel) {
    Log2.debug("POLLING: TRIGGERED")
    // Waits one minute before the first fetch, then fetches every minute until the coroutine is
    // cancelled.
    delay(60000)
    while (true) {
        Log2.debug("POLLING: FETCHING")
        handleResource(viewModel.livePassingRepository.returnLivePassing())
        Log2.debug("POLLING: TRIGGERED")
        delay(60000)
    }
}
