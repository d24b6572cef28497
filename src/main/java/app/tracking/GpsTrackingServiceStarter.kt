package app.tracking

import android.content.Context
import android.content.Intent
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

/** Starts the GPS tracking service (the caller is in the foreground). */
fun startGpsTrackingService(context: Context) {
    context.startService(Intent(context, GpsTrackingService::class.java))
}
