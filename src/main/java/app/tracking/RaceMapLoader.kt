package app.tracking

import app.event.model.StartRacePreviewAction
import app.ui.helpers.ViewUtils
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.tracking.MapViewMode

/**
 * Resets the map to top-down before publishing the race preview.
 */
internal suspend fun ParticipantViewModel.RaceMapLoader(race: Race) {
    // Show a preview of the loaded race.

    // Update map ViewMode
    val initialViewMode: MapViewMode = MapViewMode.TOP_DOWN
    mapController.setMapViewMode(initialViewMode)
    // Marks a refresh in progress. The flag is not cleared in this function.
    isFocused = true

    // Publish the preview together with the race's highlighted points of interest
    val cachedPois = raceRepository.loadPoiCache(selectedRaceId.value ?: -1L)?.pois ?: emptyList()
    val pois = ViewUtils.highlightPois(appContext, race, cachedPois)
    val raceWithHighlightPois = RaceWithHighlightPois(race, pois)
    // The preview is published through the weather state holder.
    weatherFlow.value = StartRacePreviewAction(raceWithHighlightPois)
}
