package nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import event.ActiveEventHolder
import nu.veldezo.event_core.databinding.FragmentRaceDetailBottomSheetBinding
import participant.detail2.FunctionObserver
import kg.Navigator
import kg.PoiAdapter
import kg.RaceDetailActions
import kg.RaceDetailBindingFactory
import extensions.viewBinding

/**
 * Fragment that shows a bottom sheet dialog for viewing race details
 */
class RaceDetailBottomSheetFragment : Hilt_RaceDetailBottomSheetFragment() {

    /**
     * The binding comes from a factory, so it must only be read between onViewCreated and view
     * destruction.
     */
    val binding: FragmentRaceDetailBottomSheetBinding by viewBinding(RaceDetailBindingFactory)

    val viewModel: Navigator by viewModels()

    val navController by lazy { findNavController() }

    /**
     * The adapter is built with the fragment, so it outlives each view; the two actions take the
     * fragment and a distinct index to pick which callback fires.
     */
    val adapter = PoiAdapter(
        RaceDetailActions(this, 2),
        RaceDetailActions(this, 3)
    )

    /**
     * The cast assumes the superclass always builds a BottomSheetDialog; any other dialog type
     * throws here.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Keep layout transitions from animating the parent layouts
            container.layoutTransition.setAnimateParentHierarchy(false)
            content.layoutTransition.setAnimateParentHierarchy(false)

            // Set color and attach adapter
            progressIndicator.setIndicatorColor(ActiveEventHolder.color)
            // Attach the adapter after the view exists, since the binding is only valid from this
            // point.
            recyclerView.adapter = adapter
        }

        // Subscribe to ViewModel streams
        viewModel.race.observe(viewLifecycleOwner, FunctionObserver(RaceDetailActions(this, 0), 24))
        viewModel.state.observe(viewLifecycleOwner, FunctionObserver(RaceDetailActions(this, 1), 24))
    }

}
