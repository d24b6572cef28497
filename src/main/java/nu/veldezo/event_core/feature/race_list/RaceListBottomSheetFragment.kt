/*
 * Lists races in a bottom sheet. RaceListAdapter is built once with two RaceListCallbacks (0 and
 * 1) and attached to the recycler when the view is created. For the life of the view, the uiState
 * of SelectedRaceViewModel is fed to a third callback (2).
 */
package nu.veldezo.event_core.feature.race_list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui2.UiHelpers
import app.race.RaceListAdapter
import app.race.RaceListBinder
import app.race.RaceListCallbacks
import app.race.SelectedRaceViewModel
import extensions.viewBinding
import participant.detail2.FunctionObserver

class RaceListBottomSheetFragment : Hilt_RaceListBottomSheetFragment() {

    val viewModel: SelectedRaceViewModel by viewModels()
    val binding by viewBinding(RaceListBinder.BIND)
    val permissions = UiHelpers.lazyController(this)

    val adapter: RaceListAdapter = RaceListAdapter(
        RaceListCallbacks(this, 0),
        RaceListCallbacks(this, 1)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Init recycler view
        binding.recyclerView.adapter = adapter

        // Observe races
        viewModel.uiState.observe(viewLifecycleOwner, FunctionObserver(RaceListCallbacks(this, 2), 0))
    }
}
