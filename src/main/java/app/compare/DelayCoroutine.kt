/*
 * Suspends the caller for 1000 ms without blocking its thread, then returns.
 */
package app.compare

import kotlinx.coroutines.delay

suspend fun DelayCoroutine() {
    delay(1000L)
}
