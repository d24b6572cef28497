/*
 * Waits delayMs milliseconds in the calling coroutine, then runs callback; cancellation during the
 * wait skips callback.
 */
package app.showcase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedCallback(
    val delayMs: Long,
    val callback: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        delay(delayMs)
        callback()
    }
}
