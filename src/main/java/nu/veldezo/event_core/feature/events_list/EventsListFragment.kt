/*
 * Shows a list of events in a RecyclerView, backed by a view model owned by the parent fragment. A
 * loading row sits above the events through a ConcatAdapter. Swipe-to-refresh, the loading row and
 * a callback given to the events adapter all call the view model's getEvents. While events are
 * shown, the swipe spinner signals loading; otherwise the loading row does. Tapping an event asks
 * the view model to open it, and the opened event drives navigation to its detail sheet.
 */
package nu.veldezo.event_core.feature.events_list

import analytics.AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.davemorrissey.labs.subscaleview.R
import com.google.android.material.color.MaterialColors
import app.screen.SpacingItemDecoration
import app.eventfilter.EventListAdapter
import app.paging.PagedViewModel as EventsListViewModel
import loading.LoadingAdapter
import nu.veldezo.event_core.databinding.FragmentEventsListBinding
import org.koin.androidx.scope.fragmentScope
import app.analytics.event.FallbackEvent
import extensions.viewBinding
import analytics2.Analytics
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import app.nav.EventDetailBottomSheetAction
import org.koin.android.ext.android.inject

class EventsListFragment : Hilt_EventsListFragment() {

    // region Dependencies and args
    val binding by viewBinding(FragmentEventsListBinding::bind) {}
    /**
     * Owned by the parent fragment, so the state is shared with any other fragment that asks the
     * same parent for this view model.
     */
    val viewModel by viewModels<EventsListViewModel>(ownerProducer = { requireParentFragment() }, factoryProducer = { defaultViewModelProviderFactory })
    val fragmentScope = fragmentScope()
    val tracker: Analytics by inject()
    val eventsAdapter = EventListAdapter(false, { event -> viewModel.openEvent(event) }, null, { retryGetEvents() })
    val loadingAdapter = LoadingAdapter(::retryGetEvents)
    // endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tracked on every view creation, including after returning from the back stack.
        tracker.track(AnalyticsEvent("event_overview_view", FallbackEvent.INSTANCE))

        // Configure loader and swipe to refresh
        binding.swipeRefresh.setColorSchemeColors(MaterialColors.getColor(binding.swipeRefresh, R.attr.colorPrimary))
        binding.swipeRefresh.setOnRefreshListener { retryGetEvents() }

        with(binding.recycler) {
            addItemDecoration(SpacingItemDecoration(com.mylaps.eventapp.harmonygenevamarathonforunicef.R.dimen.spacing_general_small, 6))
            adapter = loadingAdapter
        }
        // Loading row first, so it appears above the events.
        binding.recycler.adapter = ConcatAdapter(loadingAdapter, eventsAdapter)


        viewModel.events.observe(viewLifecycleOwner, Observer { events -> eventsAdapter.submitList(events) })
        // With events on screen, the refresh spinner shows progress and the loading row is hidden;
        // with none, only the loading row shows it. Example: one event shown and visible true sets
        // isRefreshing to true and hides the row.
        viewModel.loadingIndicatorVisible.observe(viewLifecycleOwner, Observer { visible ->
            if (eventsAdapter.itemCount > 0) binding.swipeRefresh.isRefreshing = visible.also { loadingAdapter.visible = false }
            else loadingAdapter.visible = visible
        })

        // Each opened event navigates to the detail bottom sheet for its eventId.
        viewModel.openedEvent.observe(viewLifecycleOwner, { event ->
            findNavController().navigate(EventDetailBottomSheetAction(event.eventId))
        })
    }

    /**
     * Shared by swipe refresh, the loading row and the events adapter callback.
     */
    private fun retryGetEvents() {
        viewModel.getEvents()
    }
}
