/*
 * A multi-purpose callback bound to the events overview fragment, where kind picks the action:
 * refreshing events, setting the pull-to-refresh indicator, clearing the fragment's binding
 * references, or reacting to a clicked event or filter preset. It always returns Unit to satisfy
 * the Function1 signature.
 */
package app.eventlist

import analytics.AnalyticsEvent
import analytics.EventProperties
import nu.veldezo.event_core.databinding.FragmentEventsOverviewBinding
import app.nav.EventDetailBottomSheetAction
import app.nav.EventsFilterMapAction
import app.navigation.navigateSafe
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment

class EventsOverviewCallbacks(
    val fragment: EventsOverviewFragment,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> fragment.eventsViewModel.refreshEvents()
            1 -> with(fragment.binding.swipeRefresh) {
                isRefreshing = it as Boolean
            }
            // Teardown: the fragment stops listening to app bar offsets, its shape references are
            // cleared, and the recycler drops its adapter, so this binding no longer links to the
            // fragment or adapter through these.
            2 -> (it as FragmentEventsOverviewBinding).run {
                appBarLayout.removeOnOffsetChangedListener(fragment)
                fragment.shapeRight = null
                fragment.shapeLeft = null
                recycler.adapter = null
            }
            else -> when (it) {
                is Event -> {
                    // An event click is tracked with its id and name before navigating to the
                    // detail sheet; values that are neither Event nor EventFilterPreset do
                    // nothing.
                    val tracker = fragment.eventsViewModel.sessionState.sender
                    val eventId = it.eventId
                    tracker.track(
                        AnalyticsEvent("event_overview_click_event", EventProperties(eventId, it.eventName))
                    )

                    fragment.navController.navigateSafe(
                        EventDetailBottomSheetAction(
                            eventId,
                        )
                    )
                }

                is EventFilterPreset -> {
                    fragment.navController.navigateSafe(
                        EventsFilterMapAction(it, false)
                    )
                }
            }
        }
        return Unit
    }
}
