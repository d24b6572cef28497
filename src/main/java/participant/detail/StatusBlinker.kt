/*
 * Drives a blinking status display through the shared visible state. While the race is in
 * progress, each call waits five seconds and then flips visibility. A paused status is forced
 * visible at once without waiting.
 */
package participant.detail

import app.event.model.PausedStatus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import nu.veldezo.event_core.data.model.RaceState

import app.tracking.ParticipantPassingInfo

import androidx.compose.runtime.MutableState

import status.ParticipantStatus

internal class StatusBlinker(
    val viewModel: ParticipantPassingInfo,
    val status: ParticipantStatus,
    val visible: MutableState<Boolean>
) {

    // Toggles the status visibility after 5 seconds while the race is running; a paused status stays shown
    suspend fun invoke(scope: CoroutineScope) {
        // Outside RaceState.DURING, including a null race, nothing changes.
        if (viewModel.participant.race?.state != RaceState.DURING) {
            return
        }
        if (status is PausedStatus) {
            if (!visible.value) {
                visible.value = true
            }
            return
        }
        // delay is cancellable, so cancelling the calling coroutine during the wait skips the
        // toggle.
        delay(5000L)
        visible.value = !visible.value
    }
}
