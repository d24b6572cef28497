/*
 * Acts as a layout-coordinates callback with two modes, fixed by the constructor that built it.
 * Kind 0 forwards the coordinates to `onPlaced`, then stores in `state` a vertical position above
 * or below the anchor of `size`. Kind 1 computes the union of the laid-out bounds and `size`,
 * writes its centre into the `ValueState`, and stores half its diagonal plus `padding` in `state`.
 */
package app.compose.lambda

import app.geometry.FloatRect
import app.geometry.Point
import app.runtime.FloatHolder
import app.runtime.ValueState

class SizeLambda : Function1<Any?, Unit> {
    val kind: Int
    val size: FloatRect
    val padding: Float
    val target: Any
    val state: FloatHolder

    /**
     * Builds kind 1; here `target` holds the `ValueState` that receives the centre point.
     */
    constructor(size: FloatRect, padding: Float, centerState: ValueState, state: FloatHolder) {
        this.kind = 1
        this.size = size
        this.padding = padding
        this.target = centerState
        this.state = state
    }

    /**
     * Builds kind 0; here `target` holds the callback that is invoked first with the coordinates.
     */
    constructor(onPlaced: Function1<Any?, Any?>, size: FloatRect, padding: Float, state: FloatHolder) {
        this.kind = 0
        this.target = onPlaced
        this.size = size
        this.padding = padding
        this.state = state
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val coords = p1 as androidx.compose.ui.layout.q_2
                (target as Function1<Any?, Any?>).invoke(coords)
                // The height is taken from the low 32 bits of the packed value returned by `l()`.
                val height = (coords.l() and 0xffffffffL).toInt()
                val anchorY = Point.y(size.anchor())
                // Place above the anchor when there is room, otherwise below it
                val above = anchorY - padding - height
                // For example, an anchor y of 300, padding 16 and height 100 give 184, which is
                // positive, so the item goes above. An anchor y of 80 gives −36, so the position
                // becomes 80 + 16 = 96. A value of exactly 0 also goes below.
                val position = if (!(above > 0.0f)) Point.y(size.anchor()) + padding else above
                state.update(position)
            }
            else -> {
                val coords = p1 as androidx.compose.ui.layout.q_2
                val textBounds = androidx.compose.ui.layout.u.e(coords)
                // These four min and max values form the smallest rect that covers both the
                // measured bounds and `size`.
                val left = Math.min(Point.x(textBounds.topLeft()), Point.x(size.topLeft()))
                val top = Math.min(Point.y(textBounds.topLeft()), Point.y(size.topLeft()))
                val right = Math.max(Point.x(textBounds.bottomRight()), Point.x(size.bottomRight()))
                val bottom = Math.max(Point.y(textBounds.bottomRight()), Point.y(size.bottomRight()))
                val width = right - left
                val height = bottom - top
                // Centre of the union of both rects, packed as two float bit patterns
                val center = ((width / 2.0f + left).toRawBits().toLong() shl 32) or
                    ((height / 2.0f + top).toRawBits().toLong() and 0xffffffffL)
                (target as ValueState).value = Point(center)
                val heightSquared = Math.pow(height.toDouble(), 2.0)
                // For example, a union of 60 by 80 has a diagonal of 100; half of that is 50, and
                // with a padding of 8 the radius is 58.
                val radius = Math.sqrt(Math.pow(width.toDouble(), 2.0) + heightSquared).toFloat() / 2.0f + padding
                state.update(radius)
            }
        }
    }
}
