package app.tracking

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/**
 * Device location updates of the tracking map (requested in startLocationUpdates, removed in
 * removeLocationUpdates); each last fix is kept on the map view model, where the GPS tracking
 * coroutine reads it for the passings it posts.
 */
class TrackingLocationCallback(private val kind: Int, private val fragment: TrackingMapFragment) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        val location = result.lastLocation ?: return
        fragment.secondaryViewModel.lastLocation = location
    }
}
