/*
 * A ViewPager whose height comes from its first child. On the first measure pass that finds a
 * child, that child is measured with unbounded height. The result plus vertical padding is cached
 * as an exact height spec. Every later pass reuses the cached spec, so the height does not follow
 * later page changes; before any child exists, the pager measures at an exact height of zero.
 */
package com.garnoro.close.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.ViewPager

class WrapContentViewPager : ViewPager {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var cachedHeightSpec: Int? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The cache is filled only once; with no child it stays null, and the next measure pass
        // tries again.
        if (cachedHeightSpec == null) {
            cachedHeightSpec = if (childCount > 0) {
                val child: View = getChildAt(0)
                child.measure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                // Example: a 200 px child with 8 px top and bottom padding gives an exact spec of
                // 216 px.
                MeasureSpec.makeMeasureSpec(
                    child.measuredHeight + paddingTop + paddingBottom,
                    MeasureSpec.EXACTLY
                )
            } else {
                null
            }
        }

        super.onMeasure(
            widthMeasureSpec,
            cachedHeightSpec ?: EMPTY_HEIGHT_SPEC
        )
    }

    fun setInitialHeight(initialHeight: Int) {
        MeasureSpec.makeMeasureSpec(initialHeight, MeasureSpec.EXACTLY)
    }

    companion object {
        private val EMPTY_HEIGHT_SPEC =
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
    }
}
