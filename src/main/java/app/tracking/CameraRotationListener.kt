/*
 * Turns the camera around a fixed target at a steady rate on every animator frame, keeping zoom
 * and tilt.
 */
package app.tracking

import android.animation.ValueAnimator
import app.logging.Log2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class CameraRotationListener(
    private val startTime: Long,
    private val degreesPerSecond: Double,
    private val startBearing: Float,
    private val target: LatLng,
    private val zoom: Float,
    private val tilt: Float,
    private val map: GoogleMap
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Uses wall-clock time since startTime rather than the animator's fraction, so the turn
        // rate does not depend on the animator's duration.
        val elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000.0
        // With 30 degrees per second from bearing 350, after 2 s this gives 60 + 350 = 410, and
        // 410 % 360 = 50. Kotlin's % keeps the dividend's sign, so a negative rate can yield a
        // negative bearing.
        val rotatedBearing = ((degreesPerSecond * elapsedSeconds).toFloat() + startBearing) % 360
        try {
            val latLng = Preconditions.checkNotNull(target, "location must not be null.")
            val cameraPos = CameraPosition(latLng, zoom, tilt, rotatedBearing)
            // moveCamera jumps straight to the position, so each frame sets the camera without
            // animating.
            map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPos))
        } catch (e: Exception) {
            Log2.error("Error during camera rotation: ${e.message}")
        }
    }
}
