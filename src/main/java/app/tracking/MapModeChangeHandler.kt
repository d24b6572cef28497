/*
 * Handles a map setting picked by the user, with mode choosing how the untyped value is read. A
 * non-zero mode treats it as a MapType, stores it on the fragment and applies the matching
 * GoogleMap constant. Mode 0 treats it as a MapViewMode, stores it in the view model and the map
 * controller, then fits or focuses the camera. Both paths end by calling onDone exactly once.
 */
package app.tracking

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.tracking.MapType
import nu.veldezo.event_core.feature.tracking.MapViewMode
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

internal class MapModeChangeHandler(private val fragment: TrackingMapFragment, private val onDone: () -> Unit, private val mode: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        // A value of the wrong type for the mode fails the cast with ClassCastException before
        // onDone runs.
        if (mode != 0) {
            val type = value as MapType
            fragment.mapType = type
            // When the map is not ready yet, only the stored fragment field changes.
            fragment.map?.mapType = when (type) {
                MapType.STANDARD -> GoogleMap.MAP_TYPE_NORMAL
                MapType.SATELLITE -> GoogleMap.MAP_TYPE_SATELLITE
                MapType.HYBRID -> GoogleMap.MAP_TYPE_HYBRID
            }
            onDone()
            return
        }
        val it = value as MapViewMode
        val viewModel = fragment.trackingViewModel
        // With no selected participant, the stored mode is forced to TOP_DOWN, because the other
        // modes need someone to focus on.
        val viewMode = if (viewModel.selectedId.value != null) it else MapViewMode.TOP_DOWN
        viewModel.mapViewModeMutable.value = viewMode
        viewModel.mapController.viewMode = viewMode
        // This branches on the requested mode, not the stored one. A non-top-down request with no
        // selection reaches the else branch, finds no id and moves no camera.
        if (it == MapViewMode.TOP_DOWN) {
            (viewModel.raceIdLive.value as Race?)?.let {
                fragment.fitMapToBounds(it.timelineList.map { loop -> LatLng(loop.latitude, loop.longitude) })
            }
        } else {
            viewModel.selectedId.value?.let {
                viewModel.mapController.focusParticipant(it.toLong())
            }
        }
        onDone()
    }
}
