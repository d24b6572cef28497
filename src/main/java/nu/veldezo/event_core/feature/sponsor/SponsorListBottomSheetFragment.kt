/*
 * Shows sponsors grouped by category in a bottom sheet that opens fully expanded. The adapter is
 * created once per fragment. It is attached to the RecyclerView on each view creation and detached
 * when the binding is released. Each change to the view model's categories is passed to a new
 * SponsorListCallback of kind 1.
 */
package nu.veldezo.event_core.feature.sponsor

import event.ActiveEventHolder
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import app.layouts.FragmentSponsorListBottomSheetBinding
import analytics.AnalyticsEvent
import analytics.EventProperties
import extensions.viewBinding
import adapters.SponsorListAdapter
import adapters.SponsorListCallback
import adapters.SponsorListViewModel

@AndroidEntryPoint
class SponsorListBottomSheetFragment : Hilt_SponsorListBottomSheetFragment() {
    val binding by viewBinding(FragmentSponsorListBottomSheetBinding::bind) {
        it.rvSponsors.adapter = null
    }
    val viewModel by viewModels<SponsorListViewModel>()
    /**
     * Created once per fragment instance, so it outlives the view and must be detached in the
     * binding release callback above.
     */
    // A tapped sponsor reaches SponsorListCallback kind 0 through the category rows (DispatchingLambda kind 3).
    val adapter = SponsorListAdapter(1, SponsorListCallback(this, 0))

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).behavior.apply {
                skipCollapsed = true
                // With skipCollapsed, the sheet opens at full height and hides directly when
                // dragged down.
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Recorded on every view creation, so a recreated view logs the event again.
        viewModel.roleSelectionTracker.sender.track(AnalyticsEvent("partners_view", EventProperties(null, 3)))

        // No null check here: llContent must declare a layout transition, or this line throws.
        binding.llContent.layoutTransition.setAnimateParentHierarchy(false)

        binding.pbLoading.indeterminateTintList = ActiveEventHolder.primaryColorStateList()

        binding.rvSponsors.adapter = adapter

        viewModel.categoriesLiveData.observe(viewLifecycleOwner) {
            // A fresh callback is built for each emission, holding this fragment and kind 1.
            SponsorListCallback(this, 1).invoke(it)
        }
    }
}
