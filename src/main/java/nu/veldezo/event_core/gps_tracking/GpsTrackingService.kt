package nu.veldezo.event_core.gps_tracking

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The service that keeps the user's own GPS live tracking running while the app is in the
 * background. It runs until tracking is stopped (the participant finished, or the user stopped).
 */
class GpsTrackingService : Service() {

    /** How the session records passings: every so many metres, or at the race's timing loops. */
    enum class Type {
        DISTANCE,
        TIMELINE,
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    /** Ends tracking: the service stops itself. */
    fun stopTracking() {
        stopSelf()
    }
}
