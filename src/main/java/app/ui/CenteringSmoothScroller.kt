/*
 * RecyclerView smooth scroller whose mode picks where the target lands and how fast: 0 centers it
 * at half the default speed, 1 aligns it to the start, and other modes keep the default alignment
 * at a fixed speed.
 */
package app.ui

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

@Suppress("LeakingThis")
class CenteringSmoothScroller(
    context: Context?,
    val mode: Int
) : LinearSmoothScroller(context) {

    companion object {
        private val DisplayMetrics.millisPerInch
            get() = 10f / densityDpi
        private val DisplayMetrics.millisPerPixel
            get() = 100f / densityDpi
    }

    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int) = when (mode) {
        // Difference of centers: with box 0..1000 and view 100..300 this gives 500 - 200 = 300,
        // which moves the view so its center lands at 500.
        0 -> (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
        else -> super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference)
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) = when (mode) {
        0 -> super.calculateSpeedPerPixel(displayMetrics) * 2
        // Fixed times per pixel: at 480 dpi mode 1 gives about 0.021 ms and other modes about 0.21
        // ms.
        1 -> displayMetrics.millisPerInch
        else/*2*/ -> displayMetrics.millisPerPixel
    }

    override fun getVerticalSnapPreference() = when (mode) {
        1 -> SNAP_TO_START
        else -> super.getVerticalSnapPreference()
    }
}
