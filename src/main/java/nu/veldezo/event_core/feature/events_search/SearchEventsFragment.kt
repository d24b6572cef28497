/*
 * Shows the event search screen. Creating the view wires the close and clear buttons, listens to
 * the search text, focuses the input and forces the soft keyboard open. It also sets up swipe to
 * refresh and builds the list adapter. It then observes the activity's deeplink and two values of
 * the search view model while the view lives.
 */
package nu.veldezo.event_core.feature.events_search

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.events.CallbackDispatcher
import app.eventfilter.DispatchCallable
import app.eventfilter.EventListAdapter as EventFilterAdapter
import app.eventfilter.FunctionObserverAdapter
import app.eventfilter.EventFilterViewModel
import eventsearch.ListItemCallbacks
import eventsearch.ListenerWrapper
import extensions.afterTextChanged
import extensions.viewBinding
import app.main.StartupViewModel as MainViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import nu.veldezo.event_core.databinding.FragmentSearchEventsBinding
import app.ranking.ScrollToTopListener

@AndroidEntryPoint
class SearchEventsFragment : Hilt_SearchEventsFragment() {

    val binding by viewBinding(FragmentSearchEventsBinding::bind, ListItemCallbacks(this, 3))
    /**
     * Scoped to this fragment; sharedViewModel below is the activity-wide instance.
     */
    val searchViewModel by viewModels<EventFilterViewModel>()

    val sharedViewModel by activityViewModels<MainViewModel>()

    val navigator: Lazy<NavController> = lazy { findNavController() }
    val navController by navigator

    /**
     * Assigned in onViewCreated, and each new view gets a fresh adapter; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var eventFilterAdapter: EventFilterAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.closeButton.setOnClickListener(ListenerWrapper(this, 0))
        binding.clearFilters.setOnClickListener(ListenerWrapper(this, 1))

        // Focus is requested before the keyboard is shown, so the typed text goes into this input.
        binding.searchInput.apply {
            // Set text listener
            afterTextChanged(ListItemCallbacks(this@SearchEventsFragment, 4))

            // Focus and show keyboard
            requestFocus()
            (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
                // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, not just while
                // the input holds focus.
                toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
        }

        // Swipe to refresh
        binding.swipeLayout.setOnRefreshListener(CallbackDispatcher(5, this))

        eventFilterAdapter = EventFilterAdapter(true, ListItemCallbacks(this, 5), ListItemCallbacks(this, 6), DispatchCallable(3, this))
        binding.recyclerView.apply {
            setOnScrollChangeListener(ScrollToTopListener(this@SearchEventsFragment, 2))
            adapter = eventFilterAdapter
        }

        // All three observers are bound to viewLifecycleOwner, so they stop with the view and are
        // not doubled when it is recreated.
        sharedViewModel.deeplink.observe(viewLifecycleOwner, FunctionObserverAdapter(ListItemCallbacks(this, 0), 7))
        searchViewModel.dummy.observe(viewLifecycleOwner, FunctionObserverAdapter(ListItemCallbacks(this, 1), 7))
        searchViewModel.dummy2.observe(viewLifecycleOwner, FunctionObserverAdapter(ListItemCallbacks(this, 2), 7))
    }
}
