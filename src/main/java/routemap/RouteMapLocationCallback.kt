package routemap

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import nu.veldezo.event_core.feature.route.RouteMapFragment

/** Device location updates of the route map; each last fix moves the chase camera. */
class RouteMapLocationCallback(private val kind: Int, private val fragment: RouteMapFragment) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        val location = result.lastLocation ?: return
        fragment.updateChaseCamera(location)
    }
}
