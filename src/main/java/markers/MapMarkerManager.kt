package markers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import app.tracking.CameraAnimatorListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.TimingLoop

/**
 * Plays the race preview on the tracking map (TrackingCallback 14): the camera starts over the
 * race's centre and flies from one timeline point to the next, one CameraAnimatorListener segment
 * each. Reaching a point opens its race ticker, and a highlighted point of interest whose distance
 * on the track lies on the segment just flown opens its highlight ticker. [onStart] runs when a
 * preview starts; [onFinished] when it ends or is cancelled (the tracking map zooms back to the
 * route), after both tickers are closed.
 */
class MapMarkerManager(
    private val map: GoogleMap,
    private val openRaceTicker: (TimingLoop?) -> Unit,
    private val openHighlightTicker: (Poi?) -> Unit,
    private val onStart: () -> Any,
    private val onFinished: () -> Any,
) {
    private var animator: ValueAnimator? = null

    /** Counts previews, so a segment of a cancelled or replaced preview does not go on. */
    private var token = 0

    fun configure(highlights: List<Poi>, start: LatLng, timeline: List<TimingLoop>) {
        // The token moves on first: cancelling ends the running segment, whose end must not go on.
        val current = ++token
        animator?.cancel()
        onStart()
        map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(start, OVERVIEW_ZOOM, 0f, 0f)))
        flyTo(current, 0, highlights, timeline)
    }

    private fun flyTo(current: Int, index: Int, highlights: List<Poi>, timeline: List<TimingLoop>) {
        if (current != token) return
        val loop = timeline.getOrNull(index)
        if (loop == null) {
            finish()
            return
        }
        val from = map.cameraPosition
        val to = CameraPosition(LatLng(loop.latitude, loop.longitude), PREVIEW_ZOOM, 0f, 0f)
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = SEGMENT_MILLIS
            addUpdateListener(CameraAnimatorListener(map, from, to))
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (current != token) return
                    openRaceTicker(loop)
                    val previous = timeline.getOrNull(index - 1)?.distanceFromStart ?: Double.NEGATIVE_INFINITY
                    highlights.lastOrNull {
                        val distance = it.distanceOnTrack
                        distance != null && distance > previous && distance <= loop.distanceFromStart
                    }?.let(openHighlightTicker)
                    flyTo(current, index + 1, highlights, timeline)
                }
            })
            start()
        }
    }

    private fun finish() {
        animator = null
        openRaceTicker(null)
        openHighlightTicker(null)
        onFinished()
    }

    /** Stops a running preview where it is. */
    fun cancel() {
        token++
        animator?.cancel()
        finish()
    }

    private companion object {
        const val OVERVIEW_ZOOM = 12f
        const val PREVIEW_ZOOM = 15f
        const val SEGMENT_MILLIS = 3000L
    }
}
