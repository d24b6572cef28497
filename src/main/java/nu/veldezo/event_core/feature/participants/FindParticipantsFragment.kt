/*
 * Shows the participant list screen: a filter strip backed by ParticipantFilterAdapter and a
 * result list backed by ParticipantsAdapter, both filled from FindParticipantsViewModel through
 * observers set up in onViewCreated. User actions flow the other way: filter changes, the
 * show-more toggle, pull-to-refresh, scroll offsets, retries and the custom race button call
 * straight into the view model, while tapping the search bar or a participant navigates away. The
 * activity-scoped StartupViewModel supplies login changes, which are passed on to the view model,
 * and tab reselection, which scrolls the results back to the top.
 */
package nu.veldezo.event_core.feature.participants

import android.os.Bundle
import android.view.View
import analytics.AnalyticsEvent
import analytics.EventProperties
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import event.ActiveEventHolder
import app.main.StartupViewModel
import app.ui2.UiHelpers
import extensions.collectIn
import extensions.viewBinding
import nu.veldezo.event_core.databinding.FragmentFindParticipantsBinding
import participants.ui.FindParticipantsViewModel
import participants.ui.ParticipantFilterAdapter
import participants.ui.ParticipantsAdapter

class FindParticipantsFragment : Hilt_FindParticipantsFragment() {

    val binding by viewBinding(FragmentFindParticipantsBinding::bind)
    val viewModel: FindParticipantsViewModel by viewModels()
    private val startupViewModel: StartupViewModel by activityViewModels()

    val lifecycleHelper = UiHelpers.lifecycleHelper(this)

    /**
     * Built with the fragment rather than with its view, so the same adapter instance is attached
     * again each time the view is recreated; every filter change goes straight to the view model.
     */
    val participantAdapter = ParticipantFilterAdapter {
        viewModel.onParticipantsFilterChanged(it)
    }

    /**
     * A participant tap navigates to the detail screen using that participant's id as the
     * argument, while addObserver and retry are passed to the view model unchanged.
     */
    val searchResultAdapter = ParticipantsAdapter(
        this,
        addObserver = { viewModel.addObserver(it) },
        onParticipantClick = {
            findNavController().navigate(
                FindParticipantsFragmentDirections.actionParticipantDetail(it.id)
            )
        },
        onRetryButtonClick = { viewModel.retryButtonClick() },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Runs on every onViewCreated, so coming back from the back stack, which rebuilds the
        // view, tracks the view event again.
        viewModel.analytics.sender.track(AnalyticsEvent("find_participants_view", EventProperties()))

        // Pads the root by the navigation bar height so the bottom of the content is not covered,
        // e.g. a 48 px bar gives 48 px of bottom padding; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            root.updatePadding(bottom = navigationBars.bottom)
            insets
        }

        binding.participantFiltersShowMore.setOnClickListener {
            viewModel.toggleFilters()
        }

        // Stops the filter container's layout transition from animating its ancestors when filters
        // are shown or hidden, so only the container itself animates.
        binding.participantFilters.layoutTransition.setAnimateParentHierarchy(false)

        binding.customRaceButton.apply {
            imageTintList = ActiveEventHolder.primaryColorStateList()
            setOnClickListener {
                viewModel.showSearchPopup()
            }
        }

        binding.searchIcon.imageTintList = ActiveEventHolder.primaryColorStateList()
        binding.searchBar.setOnClickListener {
            findNavController().navigate(
                FindParticipantsFragmentDirections.actionSearchParticipants()
            )
        }

        binding.srlRefresh.setOnRefreshListener(viewModel::tryToRefresh)

        binding.participants.adapter = participantAdapter
        // Each scroll change reports the list's current vertical offset to the view model.
        binding.searchResults.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            viewModel.onSearchResultsScrolled(scrollY)
        }
        binding.searchResults.adapter = searchResultAdapter

        viewModel.participantEventsState.observe(viewLifecycleOwner) { state ->
            participantAdapter.submitList(state)
        }

        // The filter strip is hidden while search has focus and shown again once focus is lost.
        viewModel.isSearchFocused.observe(viewLifecycleOwner) { focused ->
            binding.participantFilters.isVisible = !focused
        }

        viewModel.searchState.observe(viewLifecycleOwner) { state ->
            searchResultAdapter.submitList(state)
        }

        // Login state is held by the activity-scoped view model, so each change is forwarded into
        // this screen's view model.
        startupViewModel.isLoggedIn.observe(viewLifecycleOwner) { isLoggedIn ->
            viewModel.onLoggedInChanged(isLoggedIn)
        }

        // Reselecting the current tab scrolls the results back to the first item.
        startupViewModel.tabReselected.collectIn(viewLifecycleOwner) {
            binding.searchResults.smoothScrollToPosition(0)
        }
    }

    companion object {
        /** The fragment's delegated properties, as the compiled actions read them (binding first). */
        @JvmField
        val propertyReferences: Array<kotlin.reflect.KProperty<*>> = arrayOf(FindParticipantsFragment::binding)
    }
}
