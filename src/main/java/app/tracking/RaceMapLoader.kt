package app.tracking

import app.event.model.StartRacePreviewAction
import app.ui.helpers.ViewUtils
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.tracking.MapViewMode

/**
 * Resets the map to top-down before publishing the race preview.
 */
private suspend fun MapViewModel.RaceMapLoader(race: Race) {
    // Show a preview of the loaded race.

    // Update map ViewMode
    val initialViewMode: MapViewMode = MapViewMode.TOP_DOWN
    mapController.setViewMode(initialViewMode)
    // Marks a refresh in progress. The flag is not cleared in this function.
    isRefreshing = true
    mapViewModeMutable.value = initialViewMode

    // Publish the preview together with the race's highlighted points of interest
    val cachedPois = raceRepository.loadPoiCache(raceIdTrigger.value ?: -1L)?.pois ?: emptyList()
    val pois = ViewUtils.highlightPois(appContext, race, cachedPois)
    val raceWithHighlightPois = RaceWithHighlightPois(race, pois)
    // The preview is published through the weather state holder.
    weatherMutable.value = StartRacePreviewAction(raceWithHighlightPois)
}
