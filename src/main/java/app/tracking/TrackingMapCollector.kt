/*
 * Collects the view model's participant tracking points into an EventSideEffectHandler built from
 * 10 and the fragment. invoke ignores its scope and delegates to collect.
 */
package app.tracking

import app.eventlist.EventSideEffectHandler
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class TrackingMapCollector(
    private val fragment: TrackingMapFragment
) : suspend (CoroutineScope) -> Unit {
    /** Run by repeatOnLifecycle on every resume. */
    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect(){
        fragment.trackingViewModel.participantTrackingPoints.collect(EventSideEffectHandler(10, fragment))
    }
}
