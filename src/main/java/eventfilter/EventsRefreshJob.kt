package eventfilter

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment

/** Loads the filter map's events again: the first page for the current preset and query. */
class EventsRefreshJob(
    private val fragment: EventsFilterMapFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.loadPage()
    }
}
