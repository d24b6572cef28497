/*
 * Keeps a race row's countdown label current, rewriting it once a second with the time left until
 * the race starts, until the calling coroutine is cancelled.
 */
package app.program

import app.util.Preconditions
import java.time.Duration
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import nu.veldezo.event_core.data.model.Race

suspend fun CoroutineScope.runRaceCountdown(
    race: Race,
    holder: RaceViewHolder,
    d: Char,
    h: Char,
    m: Char,
    s: Char
) {
    // The loop has no other exit. It stops when the scope's job is cancelled, whether that is seen
    // here or thrown from delay.
    while (isActive) {
        // Time left until the race starts, never below zero
        holder.binding.countdown.text = (Duration
            .between(
                ZonedDateTime.now(),
                race.start
            )
            .takeIf { duration -> !duration.isNegative }
            ?: Duration.ZERO)
            .let {
                // With d='d', h='h', m='m' and s='s', the pattern built below is "%sd %sh %sm
                // %ss", so each character is the unit suffix placed after its %s.
                Preconditions.formatDuration(
                    duration = it,
                    includeSeconds = false,
                    longFormat = false,
                    fullFormat = "%s".plus(d)
                        .plus(" ")
                        .plus("%s")
                        .plus(h)
                        .plus(" ")
                        .plus("%s")
                        .plus(m)
                        .plus(" ")
                        .plus("%s")
                        .plus(s)
                )
            }
        delay(1000L)
    }
}
