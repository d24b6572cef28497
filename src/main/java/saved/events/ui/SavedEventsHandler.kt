/*
 * Routes six fragment callbacks through one Function1 class. The type code given at construction
 * picks which handler invoke runs, after the untyped value is cast to what that handler expects.
 * Together the handlers update the saved count, the refresh indicator, the count label, the list
 * and empty state, navigation and favourites through the fragment.
 */
package saved.events.ui

import android.view.View
import app.nav.EventDetailBottomSheetAction
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment

class SavedEventsHandler(
    val fragment: SavedEventsFragment,
    val type: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // Codes 0 to 4 select the named handlers, and any other code toggles the event's
        // favourite. A value of the wrong type throws ClassCastException.
        when (type) {
            0 -> handleFavoriteToggle(value as Event)
            1 -> handleLoadingState(value as Boolean)
            2 -> handleSavedEventsCountChange(value as Int)
            // A null list throws NullPointerException through the !! operator.
            3 -> handleEventsListChange((value as List<Event>?)!!)
            4 -> handleEventClick(value as Event)
            else -> handleClick(value as Event)
        }
        return Unit
    }

    private fun handleFavoriteToggle(e: Event) {
        // A missing count is treated as 0. For example, 3 saved with the event now a favourite
        // gives 4.
        var count = fragment.savedEventsViewModel.mutableSavedCount.value ?: 0
        if (e.isFavorite) count++ else count--
        fragment.savedEventsViewModel.mutableSavedCount.value = count
    }

    private fun handleLoadingState(isLoading: Boolean) {
        fragment.binding.swipeRefresh.setRefreshing(isLoading)
    }

    private fun handleSavedEventsCountChange(it: Int) {
        fragment.binding.eventsAmount.text =
            fragment.resources.getQuantityString(R.plurals.saved_events_amount_saved, it, it)
    }

    private fun handleEventsListChange(it: List<Event>) {
        fragment.eventsAdapter.submitEvents(
            it,
            fragment.savedEventsViewModel.pagination?.links?.next != null
        )
        fragment.binding.emptyState.setVisibility(if (!it.isEmpty()) View.GONE else View.VISIBLE)
    }

    private fun handleEventClick(it: Event) {
        fragment.navigator.value.navigate(
            EventDetailBottomSheetAction(it.eventId)
        )
    }

    private fun handleClick(e: Event) {
        val eventViewModel = fragment.eventViewModel
        val requireContext = fragment.requireContext()
        eventViewModel.toggleFavourite(requireContext, e)
    }
}
