/*
 * Publishes the time left until endTime to the view model once per second, clamping past times to
 * zero, and stops after zero is published or the coroutine is cancelled.
 */
package app.tracking

import java.time.Duration
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.countdownEmitter(endTime: ZonedDateTime, viewModel: MapViewModel) {
    while (isActive) {
        // A negative duration means endTime has passed, so it is clamped to zero; an end time 3 s
        // in the past gives Duration.ZERO.
        val countdown = Duration.between(ZonedDateTime.now(ZoneOffset.UTC), endTime).let {
            if (it.isNegative) Duration.ZERO else it
        }

        viewModel.countdown.value = Countdown(countdown)

        if (countdown.isZero) break

        delay(1000L)
    }
}
