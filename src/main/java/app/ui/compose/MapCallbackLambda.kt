package app.ui.compose

import nu.veldezo.event_core.feature.route.RouteMapFragment
import nu.veldezo.event_core.feature.tracking.MapType
import nu.veldezo.event_core.feature.tracking.MapViewMode

/**
 * Callback for map controls on the route map; kind 0 handles a view-mode choice, any other kind a
 * map-type choice.
 */
class MapCallbackLambda(
    val fragment: RouteMapFragment,
    val onChanged: () -> Unit,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val mode = p1 as MapViewMode
                fragment.setMapViewMode(mode)
                onChanged.invoke()
                Unit
            }

            else -> {
                val type = p1 as MapType
                fragment.mapType = type
                // The map type is stored even when the map is not ready yet; only a present map
                // gets the type applied.
                fragment.googleMap?.let { googleMap ->
                    when (type) {
                        MapType.STANDARD -> googleMap.setMapType(1)
                        MapType.SATELLITE -> googleMap.setMapType(2)
                        MapType.HYBRID -> googleMap.setMapType(4)
                    }
                }
                // Runs after the change is applied so the listener sees the new state.
                onChanged.invoke()
                Unit
            }
        }
    }
}
