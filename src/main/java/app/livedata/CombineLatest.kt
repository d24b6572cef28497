package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.util.ParticipantSnapshot

/**
 * Pairs the latest values of [first] and [second]; nothing is emitted until both have emitted,
 * then every change of either emits a new pair.
 */
fun <A, B> combineLatest(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A, B>> {
    val result = MediatorLiveData<Pair<A, B>>()
    var a: Any? = UNSET
    var b: Any? = UNSET
    @Suppress("UNCHECKED_CAST")
    fun emit() {
        if (a !== UNSET && b !== UNSET) result.value = Pair(a as A, b as B)
    }
    result.addSource(first) { a = it; emit() }
    result.addSource(second) { b = it; emit() }
    return result
}

/**
 * The latest values of four sources as one [ParticipantSnapshot]; nothing is emitted until each
 * source has emitted, then every change of any of them emits a new snapshot.
 */
fun <A, B, C, D> combineLatest4(
    first: LiveData<A>,
    second: LiveData<B>,
    third: LiveData<C>,
    fourth: LiveData<D>,
): LiveData<ParticipantSnapshot<A, B, C, D>> {
    val result = MediatorLiveData<ParticipantSnapshot<A, B, C, D>>()
    var a: Any? = UNSET
    var b: Any? = UNSET
    var c: Any? = UNSET
    var d: Any? = UNSET
    @Suppress("UNCHECKED_CAST")
    fun emit() {
        if (a !== UNSET && b !== UNSET && c !== UNSET && d !== UNSET) {
            result.value = ParticipantSnapshot(a as A, b as B, c as C, d as D)
        }
    }
    result.addSource(first) { a = it; emit() }
    result.addSource(second) { b = it; emit() }
    result.addSource(third) { c = it; emit() }
    result.addSource(fourth) { d = it; emit() }
    return result
}

/** Marks a source that has not emitted yet (null is a value a source may emit). */
private val UNSET = Any()
