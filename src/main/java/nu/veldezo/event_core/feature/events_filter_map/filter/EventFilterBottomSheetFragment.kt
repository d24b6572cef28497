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
import scope.fragmentScope
import theme.tintList
import extensions.viewBinding

class EventFilterBottomSheetFragment : Hilt_EventFilterBottomSheetFragment() {

    // region Dependencies and args
    val binding by viewBinding(FragmentEventFilterBottomSheetBinding::bind) {}
    val viewModel by viewModels<EventFilterViewModel>()
    val fragmentScope = fragmentScope()
    // endregion

    lateinit var adapter: EventFilterAdapter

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

        binding.loadingView.indeterminateTintList = tintList()

        // Set up listeners on view
        with(binding) {
            clearFiltersButton.setOnClickListener { viewModel.clearAllFilters() }
            // Filters are only pushed to the shared store on apply; clearing just resets the local
            // selections.
            applyFiltersButton.setOnClickListener {
                viewModel.sendAllFiltersToFilterStore()
                dismiss()
            }
        }

        // Set up RecyclerView for event filters
        adapter = EventFilterAdapter(childFragmentManager, sportFacebookConfig.sports) { key, selectedValue ->
            viewModel.setFilter(key, selectedValue)
        }
        binding.filterList.adapter = adapter

        // Observe live data
        viewModel.loadingIndicatorVisible.observe(viewLifecycleOwner) { visible ->
            binding.loadingView.isVisible = visible
        }
        viewModel.filterKeys.observe(viewLifecycleOwner) { filterKeys -> adapter.submitList(filterKeys) }
        // Resubmits a copied list so the adapter rebinds rows and shows the new date range even
        // though the filter keys did not change.
        viewModel.dateRange.observe(viewLifecycleOwner) { dateRange ->
            adapter.submitList(adapter.currentList.toList())
        }
    }

}
