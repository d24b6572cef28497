@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package draw

import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Density

/**
 * Density source that tracks the [BuildDrawCacheParams] node and the current draw result.
 *
 * [DrawNode] makes the deferred call that fills [drawResult] and runs its draw block.
 */
class DrawDelegate : Density {

    /**
     * Node that supplies the density.
     */
    @JvmField
    var node: BuildDrawCacheParams? = null

    /**
     * Current draw result, set by [createDrawResult].
     */
    @JvmField
    var drawResult: DrawResult? = null

    /**
     * Valid only after a DrawNode has attached itself; before that node is null and this throws.
     */
    override val fontScale: Float get() = node!!.density.fontScale
    override val density: Float get() = node!!.density.density

    /**
     * Stores the block as the current result, replacing any earlier one, and also returns it.
     */
    fun createDrawResult(onDraw: (ContentDrawScope) -> Unit): DrawResult =
        DrawResult(onDraw).also {
            drawResult = it
        }
}
