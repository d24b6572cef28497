package map

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.TimingLoop

/**
 * Moves a participant's marker along the route path one segment at a time. Each segment runs as a
 * ValueAnimator over LatLngEvaluator; when it ends, MarkerAnimatorListener starts the next one.
 * Only the animation started last moves the marker: its token is [activeToken].
 */
class MarkerAnimator(
    val path: List<LatLng>,
    val timingLoops: List<TimingLoop>,
) {
    var activeToken: Long = 0L
        private set

    private var marker: Marker? = null

    /**
     * Starts the segment of [data], superseding any running one. A marker waiting at a loop, or
     * at the end of the path, stays where it is until the next passing starts a new animation.
     */
    fun startAnimation(data: MarkerAnimationData) {
        val token = ++activeToken
        marker = data.marker
        if (data.isWaiting || data.fromIndex == data.toIndex) return
        // A zero speed gives an infinite or NaN segment time; such a segment is not animated.
        val duration = data.timeForSegment.takeIf { it.isFinite() && it >= 0.0 } ?: return
        ValueAnimator.ofObject(LatLngEvaluator(), data.from, data.to).apply {
            this.duration = duration.toLong()
            interpolator = LinearInterpolator()
            addUpdateListener(MarkerAnimationUpdater(this@MarkerAnimator, token, data))
            addListener(MarkerAnimatorListener(this@MarkerAnimator, data))
            start()
        }
    }

    /** Puts the marker at [location] on the segment from [from] to [to]. */
    fun moveMarker(location: LatLng, from: LatLng, to: LatLng) {
        marker?.position = location
    }

    companion object {
        /**
         * The loop after the passing's loop, where the marker is headed; a passing at an unknown
         * loop heads for the first loop, and one at the last loop for none.
         */
        @JvmStatic
        fun findTimingLoop(timingLoops: List<TimingLoop>, passing: LivePassing): TimingLoop? =
            timingLoops.getOrNull(timingLoops.indexOfFirst { it.id == passing.timeline.id } + 1)
    }
}
