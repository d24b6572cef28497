/*
 * A horizontal LinearLayout that lets each child take its full wanted width during measuring. It
 * then draws only the children that end inside its right padding edge. A child that would be
 * clipped is left out entirely instead of being drawn in part.
 */
package com.garnoro.close.ui.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

open class HideNotFullyVisibleChildrenLinearLayout(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        // A child is skipped if its right edge passes the inner edge; with width 300 and
        // paddingRight 10, a child ending at 290 is drawn and one ending at 291 is not.
        if (child.right > width - paddingRight) {
            return false
        }
        return super.drawChild(canvas, child, drawingTime)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (orientation != HORIZONTAL) {
            throw IllegalArgumentException("Only horizontal LinearLayout orientation is supported")
        }
        // Measuring with an unspecified width lets each child take its wanted width instead of
        // being squeezed to fit the parent's limit.
        super.onMeasure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec)
        // The layout itself keeps to the width its parent allows, so a child past it is not drawn.
        setMeasuredDimension(resolveSize(measuredWidth, widthMeasureSpec), measuredHeight)
    }
}
