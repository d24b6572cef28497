/*
 * Reacts to values from the fragment's observed data, with observerKind picking one of five
 * branches: reload participants, set the refresh spinner, show events, open an event's detail
 * sheet, or toggle a favourite; each branch casts the value and throws on a wrong type.
 */
package app.profile

import androidx.core.view.isVisible
import app.nav.EventDetailBottomSheetAction
import app.navigation.navigateSafe
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment

// observerKind selects which of the fragment's observers this instance handles
class GlobalProfileObserver(
    val fragment: GlobalProfileFragment,
    val observerKind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (observerKind) {
            0 -> {
                p1 as Event
                fragment.viewModel.loadParticipants()
            }
            1 -> {
                fragment.binding.swipeRefreshLayout.isRefreshing = p1 as Boolean
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<Event>
                // The list and the empty-state view get opposite visibility, so exactly one shows;
                // an empty list hides the recycler.
                fragment.binding.eventsRecycler.isVisible = list.isNotEmpty()
                fragment.adapter.submitList(list)
                fragment.binding.emptyEvents.root.isVisible = list.isEmpty()
            }
            3 -> {
                val event = p1 as Event
                fragment.navArgs.value.navigateSafe(
                    EventDetailBottomSheetAction(event.eventId)
                )
            }
            else -> {
                val event = p1 as Event
                val startupVm = fragment.sharedViewModel
                // requireContext throws if the fragment is not attached when the value arrives.
                val ctx = fragment.requireContext()
                startupVm.toggleFavourite(ctx, event)
            }
        }
    }
}
