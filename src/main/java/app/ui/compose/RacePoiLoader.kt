/*
 * Prepares the race preview: switches the map to top-down, loads the selected race's cached pois,
 * highlights them for the race and publishes a StartRacePreviewAction in mapState.
 */
package app.ui.compose

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.tracking.RaceWithHighlightPois
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.tracking.MapViewMode
import app.ui.helpers.ViewUtils
import app.event.model.StartRacePreviewAction

fun TrackingViewModel.loadRacePois(race: Race) {
    viewModelScope.launch {
        mapReady = true
        viewModeState.value = MapViewMode.TOP_DOWN

        // Update POIs
        val raceId = selectedRaceId.value ?: -1L
        // With no race selected the -1 id is used, and a missing cache yields an empty poi list.
        val pois = raceRepository.loadPoiCache(raceId)?.pois ?: emptyList()
        val items = ViewUtils.highlightPois(
            context,
            race, pois
        )
        mapState.value = StartRacePreviewAction(
            RaceWithHighlightPois(
                race,
                items
            )
        )
    }
}
