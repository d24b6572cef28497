package app.ui2

import android.location.Location
import com.google.android.gms.maps.model.LatLng

object AppUtils {
    /** A Location at the point; the provider name is left empty, only latitude and longitude are copied. */
    fun toLocation(latLng: LatLng): Location = Location("").also {
        it.latitude = latLng.latitude
        it.longitude = latLng.longitude
    }
}
