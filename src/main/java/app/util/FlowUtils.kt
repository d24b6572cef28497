package app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow
import app.tuples.Quadruple

/**
 * Combines several LiveData sources into one that emits the latest value of each source,
 * together, whenever any of them changes. A source that has not emitted yet counts as null.
 */
object FlowUtils {

    /** The latest values of the four sources as a Quadruple. */
    fun <A, B, C, D> combineLive(
        first: LiveData<A>,
        second: LiveData<B>,
        third: LiveData<C>,
        fourth: LiveData<D>,
    ): LiveData<Quadruple<A?, B?, C?, D?>> {
        val result = MediatorLiveData<Quadruple<A?, B?, C?, D?>>()
        val update = { _: Any? ->
            result.value = Quadruple(first.value, second.value, third.value, fourth.value)
        }
        result.addSource(first, update)
        result.addSource(second, update)
        result.addSource(third, update)
        result.addSource(fourth, update)
        return result
    }

    /** The same, with the fourth source a Flow (collected while the result is observed). */
    fun <A, B, C, D> combineLive(
        first: LiveData<A>,
        second: LiveData<B>,
        third: LiveData<C>,
        fourth: Flow<D>,
    ): LiveData<Quadruple<A?, B?, C?, D?>> = combineLive(first, second, third, fourth.asLiveData())

    /** The latest values of the two sources as a Pair. */
    fun <A, B> combineLiveStates(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A?, B?>> {
        val result = MediatorLiveData<Pair<A?, B?>>()
        val update = { _: Any? -> result.value = Pair(first.value, second.value) }
        result.addSource(first, update)
        result.addSource(second, update)
        return result
    }
}
