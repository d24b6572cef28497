package app.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.Flow

/** Compose state helpers of the map screens. */
object CursorUtil {
    /** Collects [flow] while the composition's lifecycle is at least started; null until its first value. */
    @Composable
    fun <T> collectState(flow: Flow<T>): State<T?> = flow.collectAsStateWithLifecycle(initialValue = null)
}
