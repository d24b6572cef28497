package app.main

import android.content.Intent
import androidx.lifecycle.withResumed
import app.tracking.startGpsTrackingService
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

// Espera o estado RESUMED antes de iniciar ou parar o serviço de GPS
suspend fun GpsServiceCoroutine(
    activity: MainActivity,
    startTracking: Boolean
) {
    // Starting or stopping the service only while resumed keeps the call from running while the
    // activity is in the background; the call throws if the activity is destroyed first.
    activity.withResumed {
        if (startTracking) {
            startGpsTrackingService(activity)
        } else {
            activity.stopService(Intent(activity, GpsTrackingService::class.java))
        }
    }
}
