/*
 * Sends one value to the events list fragment, chosen by a fixed handler code. Code 0 sets the
 * refresh spinner, 1 fills the loading adapter, 2 sends events to the events adapter, 3 tracks a
 * click and opens that event's detail sheet, and any other code applies a filter preset. The value
 * must have the type its code casts to, or the cast throws.
 */
package app.eventfilter

import analytics.AnalyticsEvent
import analytics.EventProperties
import app.race.ui.ContextUtils
import androidx.navigation.fragment.findNavController
import app.nav.EventDetailBottomSheetAction
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.feature.events_list.EventsListFragment

class EventsListCallback(
    private val fragment: EventsListFragment,
    private val handler: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (handler) {
            0 -> fragment.binding.swipeRefresh.isRefreshing = value as Boolean
            1 -> fragment.loadingAdapter.submitList(value as List<Any?>)
            2 -> {
				val adapter = fragment.eventsAdapter
				val events = value as List<Any>
				val pagination = fragment.viewModel.pagination
				// This is read from the view model when the events arrive; a non-null next link
				// adds the load-more row.
				val hasMore = pagination?.links?.next != null
				adapter.submitEvents(events, hasMore)
			}
			3 -> {
				val event = value as Event
				val tracker = fragment.tracker
				val id = event.eventId
				val analyticsEvent = AnalyticsEvent(
						name = "event_overview_click_event",
						properties = EventProperties(id, event.eventName)
				)
				tracker.track(analyticsEvent)
				val destination = fragment.findNavController()
				val request = EventDetailBottomSheetAction(id)
				ContextUtils.navigate(controller = destination, directions = request)
			}
			else -> fragment.viewModel.applyPreset(value as EventFilterPreset)
		}
	}
}
