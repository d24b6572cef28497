/*
 * Forwards each animated LatLng, with the segment endpoints, to moveMarker only while the
 * animator's activeToken equals this token, so frames from a superseded animation are ignored.
 */
package map

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.LatLng

class MarkerAnimationUpdater(
    private val markerAnimator: MarkerAnimator,
    private val token: Long,
    private val data: MarkerAnimationData,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val location = animation.animatedValue as? LatLng
        if (markerAnimator.activeToken == token && location != null) {
            markerAnimator.moveMarker(location, data.from, data.to)
        }
    }
}
