/*
 * Maps each pair from the view model's eventOverviews flow into a list for the header adapter,
 * then hands it to EventsOverviewItemsCollector with kind 0.
 */
package app.eventlist

import app.event.model.EventOverviewItems
import app.event.model.EventsOverviewItemsKind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment

class CollectOverviewItemsContinuation(
    private val fragment: EventsOverviewFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null overview is dropped; the marker is added unless newsletter is true, so a null
        // profile still adds it.
        fragment.eventsViewModel.eventOverviews.map { (overview, profile) -> listOfNotNull(overview?.let(::EventOverviewItems), EventsOverviewItemsKind.takeIf { profile?.newsletter != true }) }.collect(EventsOverviewItemsCollector(fragment, 0))
    }
}
