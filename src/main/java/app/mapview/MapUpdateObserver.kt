package app.mapview

import androidx.lifecycle.Observer
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.color.MaterialColors
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment

/**
 * Keeps the replay map in step with the replay once the map is ready ([kind] 1, the race replay
 * overview): hands the map to the view model's marker store, so the replay's markers go on it,
 * and draws the race's route, framing the camera on it, whenever the replay's race state or the
 * race itself changes.
 */
class MapUpdateObserver(
    val kind: Int,
    val fragment: RaceReplayFragment,
    val map: GoogleMap,
) : Observer<Any?> {

    private var route: Polyline? = null

    init {
        // The race is read from the database; its route is drawn as soon as it is there.
        fragment.replayController.race.observe(fragment.viewLifecycleOwner) { onChanged(it) }
    }

    override fun onChanged(value: Any?) {
        val replay = fragment.replayController
        if (replay.markerStore.map !== map) {
            // The markers of an earlier view's map are gone with it; the replay adds them anew.
            replay.markerStore.markers.clear()
            replay.markerStore.map = map
        }
        val points = replay.race.value?.routePoints().orEmpty()
        route?.remove()
        route = null
        if (points.isEmpty()) return
        route = map.addPolyline(
            PolylineOptions()
                .addAll(points)
                .color(MaterialColors.getColor(fragment.requireView(), R.attr.colorPrimary))
        )
        val bounds = LatLngBounds.builder().apply { points.forEach { include(it) } }.build()
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, ROUTE_PADDING))
    }

    private companion object {
        /** Pixels kept free around the route when the camera frames it. */
        const val ROUTE_PADDING = 48
    }
}
