/*
 * Collects the events view model's loading state, handing each value to an
 * EventsOverviewItemsCollector created with kind 1.
 */
package app.eventlist

import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment

internal class EventsOverviewStateCollector(private val fragment: EventsOverviewFragment) {
    suspend fun collect() {
        val drawableResources = fragment.eventsViewModel
        drawableResources.loadingState.collect(
            EventsOverviewItemsCollector(fragment, 1)
        )
    }
}
