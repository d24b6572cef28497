package extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

/** Hands every value of this LiveData to [onChanged] while [owner] is at least started. */
fun <T> LiveData<T>.observeWithLifecycle(owner: LifecycleOwner, onChanged: (T) -> Unit) {
    observe(owner, onChanged)
}
