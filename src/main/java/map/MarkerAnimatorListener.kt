/*
 * Chains segment animations: when one ends, it picks the next segment along markerAnimator.path
 * and starts a new animation for it; the start, cancel and repeat callbacks do nothing.
 */
package map

import android.animation.Animator
import app.time.currentTimeUtc
import app.time.epochMillis

class MarkerAnimatorListener(
    private val markerAnimator: MarkerAnimator,
    private val data: MarkerAnimationData,
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator?) {
        val timingLoops = markerAnimator.timingLoops
        val passing = data.passing
        var loop = MarkerAnimator.findTimingLoop(timingLoops, passing)
        val points = markerAnimator.path
        // The last reachable index is the last timing loop's pathIndex, or the path's end without
        // loops, capped to the path; with 10 points and a final loop at 6, currentIndex 6 gives
        // nextIndex 6.
        val finalIndex = timingLoops.lastOrNull()?.pathIndex ?: points.lastIndex
        val maxIndex = minOf(finalIndex, points.lastIndex)
        val currentIndex = data.toIndex
        val nextIndex = minOf(currentIndex + 1, maxIndex)
        val from = points[currentIndex]
        val to = points[nextIndex]
        // 6371009 m is the mean radius of the Earth
        val distance = com.bumptech.glide.c_2.e(from, to) * 6371009.0
        val currentLoopIndex = loop?.pathIndex ?: Int.MAX_VALUE
        // With no loop, currentLoopIndex is Int.MAX_VALUE; waiting needs a loop with shouldWait
        // set and currentIndex at or past its pathIndex.
        val isWaiting = currentIndex >= currentLoopIndex && loop != null && loop.shouldWait
        // A distance of 50.0 at speed 5.0 gives 10000.0.
        val timeForSegment = (distance / passing.speed) * 1000.0
        val startTime = currentTimeUtc().epochMillis
        markerAnimator.startAnimation(
            MarkerAnimationData(
                data.marker,
                data.accuracyLine,
                passing,
                currentIndex,
                nextIndex,
                0f,
                data.nextLoop,
                from,
                to,
                startTime,
                timeForSegment,
                isWaiting,
            ),
        )
    }

    override fun onAnimationStart(animation: Animator?) {
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }
}
