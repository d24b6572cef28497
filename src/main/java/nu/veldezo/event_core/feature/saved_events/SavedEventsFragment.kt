/*
 * Shows the user's saved events in a pull-to-refresh list backed by SavedEventsViewModel, with an
 * empty state whose button goes back to the main screen. A SavedEventsInsetsListener built on this
 * fragment serves both as the swipe-refresh listener and as the reload run on every resume. The
 * activity-scoped view model toggles favourites on long press, and its pushTokenFlow emissions
 * raise or lower the saved count held in the fragment's own view model. Paging is driven by the
 * adapter's onLoadNext, which follows the next link in the view model's pagination.
 */
package nu.veldezo.event_core.feature.saved_events

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import dagger.hilt.android.AndroidEntryPoint
import app.main.StartupViewModel as EventViewModel
import app.eventfilter.EventListAdapter as EventsAdapter
import extensions.viewBinding
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import nu.veldezo.event_core.databinding.FragmentSavedEventsBinding
import saved.events.ui.SavedEventsHandler
import saved.events.ui.SavedEventsInsetsListener
import saved.events.ui.SavedEventsViewModel
import com.google.android.material.color.MaterialColors
import androidx.lifecycle.viewModelScope
import app.nav.EventDetailBottomSheetAction
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import saved.events.ui.loadMoreEvents

@AndroidEntryPoint
class SavedEventsFragment : Hilt_SavedEventsFragment() {

    val binding by viewBinding(FragmentSavedEventsBinding::bind)
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventsAdapter: EventsAdapter

    val savedEventsViewModel by viewModels<SavedEventsViewModel>()

    /**
     * Scoped to the hosting activity, so this is the same instance the activity's other fragments
     * get.
     */
    val eventViewModel by activityViewModels<EventViewModel>()
    /**
     * findNavController needs the fragment attached under a navigation host, so it is resolved on
     * first use rather than at construction.
     */
    val navigator: Lazy<NavController> = lazy { findNavController() }
    val navController by navigator

    override fun onResume() {
        super.onResume()
        // Runs the same refresh as a pull-to-refresh each time the screen returns to the
        // foreground.
        SavedEventsInsetsListener(this).onRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the horizontal system-bar insets become padding; the insets are returned unconsumed
        // so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(left = systemBars.left, right = systemBars.right)
            insets
        }

        // Empty state
        layoutInflater.inflate(R.layout.saved_events_empty, binding.emptyStateImageContainer, true)
        binding.emptyStateButton.setOnClickListener {
            navController.navigate(R.id.main_fragment)
        }

        binding.swipeRefresh.apply {
            // The primary color is resolved from the theme of the swipe view itself.
            setColorSchemeColors(MaterialColors.getColor(this, com.davemorrissey.labs.subscaleview.R.attr.colorPrimary))
            setOnRefreshListener(SavedEventsInsetsListener(this@SavedEventsFragment))
        }

        // onLoadNext does nothing unless pagination holds a next link; the load runs in the view
        // model's scope, so it is not cancelled with this view.
        eventsAdapter = EventsAdapter(
            isFavoritesEnabled = true,
            onEventClick = {
                navController.navigate(EventDetailBottomSheetAction(it.eventId))
            },
            onEventLongClick = { event ->
                eventViewModel.toggleFavourite(requireContext(), event)
            },
            onLoadNext = {
                savedEventsViewModel.pagination?.links?.next?.let { next -> savedEventsViewModel.viewModelScope.launch { loadMoreEvents(savedEventsViewModel, next) } }
            }
        )
        binding.recycler.adapter = eventsAdapter

        // Observe events
        eventViewModel.pushTokenFlow.observe(viewLifecycleOwner) {
            // The event as it is after a save toggle, from the activity-scoped view model: the
            // shown count follows it.
            val count = savedEventsViewModel.mutableSavedCount.value ?: 0
            // With a count of 3, a now-favourite event gives 4 and an unfavourited one gives 2; a
            // null count starts from 0.
            savedEventsViewModel.mutableSavedCount.value = if ((it as Event).isFavorite) count + 1 else count - 1
        }
        savedEventsViewModel.loading.observe(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing = it
        }
        savedEventsViewModel.savedCount.observe(viewLifecycleOwner) {
            // The header's count ("1 event saved") follows it.
            SavedEventsHandler(this, 2)(it)
            // Only zero shows the empty state here; hiding it is left to the events observer
            // below.
            if (it == 0) {
                binding.emptyState.isVisible = true
            }
        }
        savedEventsViewModel.events.observe(viewLifecycleOwner) {
            val events = it.orEmpty()
            // Exactly one of the empty state and the list is visible at a time, and a null list
            // counts as empty.
            binding.emptyState.isVisible = events.isEmpty()
            binding.swipeRefresh.isVisible = events.isNotEmpty()

            // The second argument tells the adapter whether another page exists, based on whether
            // pagination currently has a next link.
            eventsAdapter.submitEvents(events, savedEventsViewModel.pagination?.links?.next != null)
        }
    }
}
