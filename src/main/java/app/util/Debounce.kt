package app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Emits a value only once the source has been quiet for [durationMs]: each new value cancels the
 * pending one, so a burst collapses into its last value. The waiting runs in [scope].
 */
fun <T> LiveData<T>.debounce(scope: CoroutineScope, durationMs: Long): LiveData<T> {
    val result = MediatorLiveData<T>()
    var pending: Job? = null
    result.addSource(this) { value ->
        pending?.cancel()
        pending = scope.launch {
            delay(durationMs)
            result.value = value
        }
    }
    return result
}
