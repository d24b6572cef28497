/*
 * Collects the overview items each time the fragment reaches STARTED; repeatOnLifecycle cancels
 * that collection when the lifecycle drops below STARTED and restarts it on return.
 */
package app.eventlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment

class CollectLifecycleContinuation(
    private val fragment: EventsOverviewFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED, CollectOverviewItemsContinuation(fragment))
    }
}
