package nu.veldezo.event_core.feature.race_list

import Ad.FragmentBindingCleanup
import Af.DelegatingCallback
import Af.RaceListAdapter
import Af.RaceListBinder
import Af.RaceListCallbacks
import Af.SelectedRaceViewModel
import G4.ColorResolver
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui2.UiHelpers

class RaceListBottomSheetFragment : Hilt_RaceListBottomSheetFragment() {

    val viewModel: SelectedRaceViewModel by viewModels()
    val binding by ColorResolver.viewBinding(this, RaceListBinder.BINDER, FragmentBindingCleanup(2))
    val permissions = UiHelpers.lazyController(this)

    /**
     * The adapter is built with the fragment and outlives each view; only the recycler view gets
     * it again in onViewCreated.
     */
    val adapter: RaceListAdapter = RaceListAdapter(
        RaceListCallbacks(this, 0),
        RaceListCallbacks(this, 1)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Init recycler view
        binding.recyclerView.adapter = adapter

        // Observe races
        viewModel.races.observe(viewLifecycleOwner, DelegatingCallback(RaceListCallbacks(this, 2), 0))
    }
}
