/*
 * Collects the flow until it completes, writing each emitted value into the scope.
 */
package lifecycle2

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.Flow

suspend fun <T> Flow<T>.startCollecting(scope: ProduceStateScope<T>) {
    collect {
        scope.value = it
    }
}
