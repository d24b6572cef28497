/*
 * Reacts to LiveData changes for the tracking map, with mode choosing how the value is read. Mode
 * 0 takes a Race and rebuilds the map from scratch: it clears markers and cached routes, draws the
 * timeline overlays, and re-emits the race's live passings. Any other mode takes a String and uses
 * it as the title of the race-select menu item. A null value is ignored in both modes.
 */
package app.tracking

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.eventlist.EventSideEffectHandler
import app.feedback.MapUtils
import app.ui.compose.DefaultValueFactory
import kotlinx.coroutines.launch
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

internal class RaceTitleObserver(private val fragment: TrackingMapFragment, private val mode: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val it = value
        if (mode == 0) {
            if (it != null) {
                val race = it as Race
                val viewModel = fragment.trackingViewModel
                viewModel.mapController.clear()
                viewModel.routeCache.clear()
                MapUtils.addTimelineOverlays(fragment.requireContext(), fragment.map, race.timelineList, race.routePoints(), fragment.binding.rootLayout, onReady = { DefaultValueFactory(5)() })
                // The clear took the runner markers too (the race is loaded again every minute): they are
                // drawn again from the race's live passings, as the map collector draws them.
                viewModel.lastPassings.clear()
                // Only passings for this race are kept: a passing with raceId 7 survives when
                // race.id is 7, and one with raceId 8 is dropped. A null live value gives an empty
                // list.
                val passings = viewModel.livePassings.value.orEmpty().filter { it.raceId.toLong() == race.id }
                // The emit is launched in the view's lifecycle scope, so it is cancelled if the
                // view is destroyed before it runs.
                fragment.viewLifecycleOwner.lifecycleScope.launch { EventSideEffectHandler(10, fragment).emit(TrackingData(race.timelineList, race.timelines, passings)) }
                // Sharing is offered before and after the race but hidden while it is in the
                // DURING state.
                fragment.binding.fabShare.isVisible = race.state != RaceState.DURING
            }
        } else {
            if (it != null) {
                val title = it as String
                fragment.binding.bottomNav.menu.findItem(R.id.race_select).title = title
            }
        }
    }
}
