/*
 * Emits, once a second, the time left until the observed participant's start into a LiveData
 * scope. It reads the participant afresh on each pass, emits null while there is no participant or
 * start, and ends right after it emits zero.
 */
package participant.detail

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.delay
import java.time.Duration
import java.time.ZonedDateTime

internal class CountdownTickerCoroutine(
    private val viewModel: ParticipantDetailViewModel,
) : suspend (LiveDataScope<Duration?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Duration?>) {
        while (true) {
            val participant = viewModel.participantLiveData.value
            val start = participant?.start
            val duration = if (start != null) {
                // A start already past gives a negative gap, which is clamped to zero. For
                // example, a start 90 s ahead yields 1m30s, then about 1m29s a second later.
                Duration.between(ZonedDateTime.now(), start).takeIf { !it.isNegative }
                    ?: Duration.ZERO
            } else {
                null
            }
            scope.emit(duration)
            // Stop ticking once the start time has been reached
            if (duration == Duration.ZERO) {
                break
            }
            delay(1_000L)
        }
    }
}
