package app.eventlist

import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment

class CollectOverviewItemsContinuation(
    private val fragment: EventsOverviewFragment,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Pushes each overview emission into the adapter through kind 0 of the collector. This only
     * returns when the flow completes or is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.eventsViewModel.overviewItems.collect(EventsOverviewItemsCollector(fragment, 0))
    }
}
