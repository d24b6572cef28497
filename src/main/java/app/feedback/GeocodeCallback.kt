package app.feedback

import android.location.Address
import android.location.Geocoder
import kotlin.coroutines.Continuation

/**
 * Geocode callback
 */
class GeocodeCallback(val continuation : Continuation<Address?>) : Geocoder.GeocodeListener{
    /**
     * On a list of addresses returned by a reverse-geocoding data backend.
     */
    override fun onGeocode(addresses: MutableList<Address>) {
        // Resumes the waiting coroutine with the first result, or null when the list is empty.
        continuation.resumeWith(Result.success(addresses.firstOrNull()))
    }

}
