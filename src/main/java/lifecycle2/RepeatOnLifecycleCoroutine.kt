/*
 * Collects the flow into the produce-state scope each time the lifecycle reaches minState.
 * Collection is cancelled when the lifecycle drops below that state and restarts from the
 * beginning when it returns.
 */
package lifecycle2

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T> Flow<T>.repeatOnLifecycleCoroutine(scope: ProduceStateScope<T>, lifecycle: Lifecycle, minState: Lifecycle.State) {
    lifecycle.repeatOnLifecycle(minState) {
        this@repeatOnLifecycleCoroutine.repeatOnLifecycleContinuation(scope)
    }
}
