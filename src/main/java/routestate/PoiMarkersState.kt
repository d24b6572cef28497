package routestate

import nu.veldezo.event_core.data.model.Poi

/**
 * What the route map's poi markers show (RouteMapUpdater 0): the race's points of interest, whether
 * the markers are switched on, and the selected poi, whose marker always shows and whose details
 * fill the bottom sheet.
 */
data class PoiMarkersState(
    val pois: List<Poi>,
    val markersVisible: Boolean,
    val selectedPoi: Poi?,
)
