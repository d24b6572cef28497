package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged

/**
 * This LiveData's changed values as events (a [ConsumableLiveData]): each goes to the first observer that
 * sees it and is then cleared (a false Boolean goes to none), so an observer added later, such as a
 * re-created view's, does not get it again.
 */
fun <T> LiveData<T>.distinct(): LiveData<T?> {
    val events = object : ConsumableLiveData<T>(false) {}
    distinctUntilChanged().observeForever { events.value = it }
    return events
}
