package app.collector

import app.compare.CompareToMyFavouritesViewModel
import kotlinx.coroutines.flow.FlowCollector
import nu.veldezo.event_core.data.model.Participant

/**
 * Collects a flow on behalf of [owner]; [index] picks what is done with each value. Index 9: the
 * finished participants of the compared race give the splits of the compare-to-favourites view
 * model, one formatted finish time each, in the list's order.
 */
class IndexedFlowCollector(private val index: Int, private val owner: Any) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (index) {
            9 -> (owner as CompareToMyFavouritesViewModel).mutableSplits.value =
                (value as List<Participant>?)?.map { it.formatFinishTime() }
        }
    }
}
