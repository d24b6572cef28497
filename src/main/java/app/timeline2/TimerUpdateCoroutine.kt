package app.timeline2

import java.time.Duration
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import time.DurationUtils

/** A coroutine that keeps the timer up to date. */
class TimerUpdateCoroutine(
    private val time: ZonedDateTime,
    private val timeline: TimelineViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Loops until the scope is no longer active, refreshing the timer text about once per second.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            val diff = Duration.between(ZonedDateTime.now(), time)
            // A target time already in the past is shown as zero rather than as a negative
            // duration.
            val diffOrNull = if (!diff.isNegative) diff else null
            val diffOrZero = diffOrNull ?: Duration.ZERO

            // Update the timer with the remaining time
            DurationUtils.toComponents(diffOrZero, TimerTextUpdate(timeline), false)

            // If a diff still exists let's sleep for 1 second.
            if (diffOrZero != Duration.ZERO) {
                // The delay suspends, so cancelling the scope stops the loop here.
                delay(1000L)
            } else {
                // Otherwise cancel the scope.
                scope.cancel(null)
            }
        }
    }
}
