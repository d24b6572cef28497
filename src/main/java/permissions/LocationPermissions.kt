package permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.annotation.SuppressLint
import android.location.Location
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices

/** Location permission checks shared by the map screens. */
object LocationPermissions {

    /**
     * With [checkPreciseLocation] only fine location counts; otherwise fine or coarse is enough.
     */
    fun isGranted(context: Context, checkPreciseLocation: Boolean): Boolean {
        val fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        if (checkPreciseLocation) return fine
        return fine || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
    }

    /**
     * Hands the device's last known fix to [onLocation] (the route map passes its observer kind 3,
     * which moves the chase camera), so the camera need not wait for the first update. Without
     * permission or without a known fix nothing is delivered.
     */
    @SuppressLint("MissingPermission")
    fun checkLocationSettings(context: Context, onLocation: (Any?) -> Unit) {
        if (!isGranted(context, false)) return
        LocationServices.getFusedLocationProviderClient(context).lastLocation
            .addOnSuccessListener { location: Location? -> if (location != null) onLocation(location) }
    }
}
