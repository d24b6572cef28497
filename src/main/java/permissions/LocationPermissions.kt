package permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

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
}
