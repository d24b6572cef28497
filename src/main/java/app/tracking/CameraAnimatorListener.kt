/*
 * Drives the map camera from one position to another while a ValueAnimator runs. On each update,
 * target, zoom, tilt and bearing are interpolated linearly by the animated fraction, and the
 * result is applied at once.
 */
package app.tracking

import android.animation.ValueAnimator
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlin.math.abs

class CameraAnimatorListener(
    val map: GoogleMap,
    val startPosition: CameraPosition,
    val endPosition: CameraPosition,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values (one built with ofFloat, for instance), or this
        // cast throws. A value of 0 gives the start position and 1 gives the end.
        val fraction = animation.animatedValue as Float
        val alpha = fraction.toDouble()

        // Constant speed
        val lat: Double = (endPosition.target.latitude - startPosition.target.latitude) * alpha + startPosition.target.latitude
        val lng: Double =
            (endPosition.target.longitude - startPosition.target.longitude) * alpha + startPosition.target.longitude

        // Check for direction
        var r2 = endPosition.bearing
        val r1 = startPosition.bearing
        // Makes the bearing turn the short way round. From 350 to 10 the gap of 340 exceeds 180,
        // so r2 becomes 370 and the camera turns 20 degrees; the % 360 below maps 360 back to 0.
        if (abs(r2 - r1) > 180) {
            if (r2 > r1) {
                r2 -= 360f
            } else {
                r2 += 360f
            }
        }

        // Compute all interpolations
        val rotation = r1 + (r2 - r1) * fraction
        val zoom = startPosition.zoom + (endPosition.zoom - startPosition.zoom) * fraction
        val tilt = startPosition.tilt + (endPosition.tilt - startPosition.tilt) * fraction

        // Construct camera position
        val cameraPosition = CameraPosition(LatLng(lat, lng), zoom, tilt, rotation % 360)
        // moveCamera jumps without its own animation, so smoothness comes only from the animator's
        // update rate.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }
}
