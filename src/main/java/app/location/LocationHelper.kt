package app.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationServices

object LocationHelper {
    /**
     * Hands the device's last known location to [onLocation]; when the fused provider has none,
     * nothing is called. The caller holds the location permission.
     */
    @SuppressLint("MissingPermission")
    fun requestLocation(context: Context, onLocation: (Location) -> Any?) {
        LocationServices.getFusedLocationProviderClient(context).lastLocation
            .addOnSuccessListener { location: Location? ->
                if (location != null) onLocation(location)
            }
    }
}
