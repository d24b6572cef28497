package lifecycle2

import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Suspends while the flow is collected, and the state shows the latest emitted value.
 */
suspend fun <T> Flow<T>.repeatOnLifecycleContinuation(scope: ProduceStateScope<T>) {
    // The context is always empty here, so collection runs in the caller's context.
    val context: CoroutineContext = EmptyCoroutineContext
    if (context == EmptyCoroutineContext) {
        // Collecting inline avoids a context switch for each emission.
        collect {
            scope.value = it
        }
    } else {
        withContext(context) {
            this@repeatOnLifecycleContinuation.startCollecting(scope)
        }
    }
}
