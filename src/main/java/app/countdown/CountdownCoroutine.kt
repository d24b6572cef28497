/*
 * Counts down to one minute past the deadline, emitting a label about once a second, then flags
 * the view model finished.
 */
package app.countdown

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.delay
import time.DurationUtils
import java.time.Duration
import java.time.LocalDateTime

public class CountdownCoroutine(val deadline: LocalDateTime, val viewModel: SearchViewModel) {
    public suspend fun run(emitter: LiveDataScope<String>) {
        // For deadline 12:00:00 and now 12:00:30, end is 12:01:00, so 30 s remain.
        val end = deadline.plusSeconds(60L)
        while (true) {
            var duration: Duration? = Duration.between(LocalDateTime.now(), end)
            // Past end, the duration clamps to zero and stops the loop, so no zero label is
            // emitted.
            if (duration!!.isNegative) duration = null
            duration = duration ?: Duration.ZERO
            if (duration == Duration.ZERO) break
            val label = DurationUtils.formatDuration(duration, false, true, null, 0)
            emitter.emit(label)
            delay(1000L)
        }
        viewModel.finishedMutable.value = true
    }
}
