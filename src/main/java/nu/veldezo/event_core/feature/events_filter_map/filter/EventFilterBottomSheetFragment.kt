package nu.veldezo.event_core.feature.events_filter_map.filter

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.config.SportFacebookConfig
import app.filter.EventFilterAdapter
import app.filter.EventFilterViewModel
import javax.inject.Inject
import nu.veldezo.event_core.databinding.FragmentEventFilterBottomSheetBinding
import org.koin.androidx.scope.fragmentScope
import event.ActiveEventHolder
import app.filter.EventFilterCallback
import app.filter.EventFilterClickListener
import extensions.viewBinding

class EventFilterBottomSheetFragment : Hilt_EventFilterBottomSheetFragment() {

    // region Dependencies and args
    val binding by viewBinding(FragmentEventFilterBottomSheetBinding::bind) {}
    val viewModel by viewModels<EventFilterViewModel>()
    val fragmentScope = fragmentScope()
    // endregion

    lateinit var adapter: EventFilterAdapter

    /** Closes the sheet: EventFilterCallback's cases 0 and 2 (the filter was saved) call it. */
    val initListener = AutoCloseable { dismiss() }

    @Inject
    lateinit var sportFacebookConfig: SportFacebookConfig

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Expand the bottom sheet so it always uses full height
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Puts the sheet in the expanded state; the flag below keeps it from stopping half-way
            // when dragged down.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps date range show/hide animations from also animating the enclosing sheet layout.
        binding.dateRangeContainer.layoutTransition.setAnimateParentHierarchy(false)

        binding.loadingView.indeterminateTintList = ActiveEventHolder.tintList()

        // Set up listeners on view
        with(binding) {
            // Clearing asks first (EventFilterClickListener 0, confirmed by DialogClickListener 11).
            clearFiltersButton.setOnClickListener(EventFilterClickListener(this@EventFilterBottomSheetFragment, 0))
            // Filters are only pushed to the shared store on apply: the chosen filter is saved, and
            // the saved signal closes the sheet.
            applyFiltersButton.setOnClickListener(EventFilterClickListener(this@EventFilterBottomSheetFragment, 1))
        }

        // Set up RecyclerView for event filters
        adapter = EventFilterAdapter(childFragmentManager, sportFacebookConfig.sports, EventFilterCallback(this, 3))
        binding.filterList.adapter = adapter

        // Observe live data
        viewModel.loading.observe(viewLifecycleOwner) { visible ->
            binding.loadingView.isVisible = visible
        }
        viewModel.currentFilter.observe(viewLifecycleOwner) { filter -> EventFilterCallback(this, 1)(filter) }
        viewModel.selectedFilters.observe(viewLifecycleOwner) { EventFilterCallback(this, 0)(it) }
    }

}
