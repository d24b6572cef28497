package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Passes each non-null value of this event LiveData to [onEvent] while [owner] is active; a
 * ConsumableLiveData source clears the value once delivered, so an event is handled once.
 */
fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, onEvent: (T & Any) -> Unit) {
    observe(owner) { value ->
        if (value != null) {
            onEvent(value)
        }
    }
}
