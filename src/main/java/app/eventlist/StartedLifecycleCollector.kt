/*
 * Repeats the overview state collection each time the fragment reaches STARTED and cancels it when
 * the fragment drops below STARTED.
 */
package app.eventlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment

internal class StartedLifecycleCollector(private val fragment: EventsOverviewFragment) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            EventsOverviewStateCollector(fragment).collect()
        }
    }
}
