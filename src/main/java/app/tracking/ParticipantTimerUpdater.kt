/*
 * Loops forever at one-second intervals, replacing the formatter in formatterRef with freshly
 * calculated progress and setting the timer text to the participant's formatted time. It stops
 * only when its coroutine is cancelled.
 */
package app.tracking

import app.event.model.ParticipantStats
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds
import nu.veldezo.event_core.data.model.Participant

private suspend fun ParticipantTimerUpdater(formatterRef: Ref.ObjectRef<ParticipantStats>, participant: Participant, timerState: MutableState<String>) {
    while (true) {
        delay(1.seconds)

        // Update the formatter and the state
        formatterRef.element = participant.calculateProgress()
        timerState.value = participant.getFormattedTime()

    }
}
