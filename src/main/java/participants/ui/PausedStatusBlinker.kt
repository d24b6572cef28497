package participants.ui

import androidx.compose.runtime.MutableState
import app.event.model.PausedStatus
import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Participant

/**
 * Toggles [blinkState] after five seconds. For a paused participant the state is kept switched on.
 */
class PausedStatusBlinker(
    private val participant: Participant,
    private val blinkState: MutableState<Boolean>
) {

    /**
     * A paused participant is forced on at once with no delay; any other status waits 5000 ms and
     * then flips whichever value is current.
     */
    suspend fun blink() {
        if (participant.getStatus() is PausedStatus) {
            if (!blinkState.value) {
                blinkState.value = true
            }
        } else {
            delay(5000L)
            blinkState.value = !blinkState.value
        }
    }

}
