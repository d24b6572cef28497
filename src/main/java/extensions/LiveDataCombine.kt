package extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Pairs the latest values of both sources; emits whenever either changes, with null standing for
 * a source that has no value yet.
 */
fun <X, Y> LiveData<X>.combine(other: LiveData<Y>): LiveData<Pair<X?, Y?>> =
    MediatorLiveData<Pair<X?, Y?>>().apply {
        addSource(this@combine) { value = it to other.value }
        addSource(other) { value = this@combine.value to it }
    }
