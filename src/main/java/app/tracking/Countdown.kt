/*
 * Timer state that carries only a Duration, with no text or stats.
 */
package app.tracking

import java.time.Duration

internal data class Countdown(val duration: Duration) : TimerState
