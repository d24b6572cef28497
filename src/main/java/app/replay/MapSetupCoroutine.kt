/*
 * Turns the callback-based map setup into sequential suspending steps. It waits for the map to be
 * handed out and then to finish loading. Only after that does it apply the raw style, UI settings,
 * padding and marker handling. Finally it publishes the map on the host and passes it to
 * onMapReady.
 */
package app.replay

import com.google.android.gms.maps.GoogleMap as e_2
import com.google.android.gms.maps.model.MapStyleOptions
import kotlin.coroutines.resume
import com.google.android.gms.maps.SupportMapFragment
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun mapSetupCoroutine(
    mapFragment: SupportMapFragment,
    host: MapLifecycleAttacher,
    onMapReady: Function1<e_2, Unit>,
    scope: CoroutineScope
) {
    // Suspend until the map fragment hands out its map
    val map = suspendCancellableCoroutine<e_2> {
        // Only this first wait is cancellable, so cancelling the scope here ends setup before
        // anything is configured.
        mapFragment.getMapAsync { map -> it.resume(map) }
    }
    // Suspend until the map reports back through its callback
    suspendCoroutine<Unit> {
        map.setOnMapLoadedCallback { it.resume(Unit) }
    }

    val b1 = host.preserveMap
    map.setMapStyle(
        MapStyleOptions.loadRawResourceStyle(
            host.fragment.requireContext(),
            R.raw.map_style_no_icons
        )
    )

    map.uiSettings.apply {
        // The map toolbar follows the host's preserveMap flag, while compass, indoor picker and
        // my-location button are always off.
        isMapToolbarEnabled = b1
        isCompassEnabled = false
        isIndoorLevelPickerEnabled = false
        isMyLocationButtonEnabled = false
    }
    map.setPadding(0, 0, 0, 0)
    // Returning true consumes marker taps, so the map's default reaction (info window and camera
    // move) never runs.
    map.setOnMarkerClickListener { true }
    host.map = map
    // The map is already stored on the host, but onMapReady is skipped by the
    // CancellationException if the scope was cancelled meanwhile.
    scope.ensureActive()
    onMapReady(map)
}
