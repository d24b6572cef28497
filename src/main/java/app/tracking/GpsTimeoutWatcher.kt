/*
 * Polls once per second and, after 15 seconds have passed since the view model's creation, raises
 * mapEvents and cancels the view model's refresh job.
 */
package app.tracking

import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

suspend fun gpsTimeoutWatcher(viewModel: ParticipantViewModel) {
    while (true) {
        val now = Date().time
        val timeoutTime = viewModel.createdAt + TimeUnit.SECONDS.toMillis(15)

        if (now >= timeoutTime) {
            viewModel.mapEvents.value = true
            // If refreshJob holds the job running this loop, the cancellation ends the loop at the
            // next delay.
            viewModel.refreshJob?.cancel()
            viewModel.refreshJob = null
        }

        delay(1000L)
    }
}
