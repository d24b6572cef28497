/*
 * Tracks whether the GPS provider is on and publishes it as LiveData: construction registers an
 * EventReceiver for location mode changes and seeds the value, and isGpsEnabled reads the provider
 * and publishes the result. Because LiveData.value is set directly, construction and isGpsEnabled
 * calls need the main thread.
 */
package app.feedback

import android.content.Context
import android.content.IntentFilter
import android.location.LocationManager
import androidx.lifecycle.MutableLiveData
import app.events2.EventReceiver

class LocationStateTracker(val context: Context) {
    val gpsEnabled = MutableLiveData<Boolean>()

    var modeReceiver = EventReceiver(7, this)

    init {
        context.registerReceiver(modeReceiver, IntentFilter(LocationManager.MODE_CHANGED_ACTION))
        gpsEnabled.value = isGpsEnabled(context)
    }

    fun isGpsEnabled(context: Context):Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        gpsEnabled.value = isGpsEnabled
        return isGpsEnabled
    }

}
