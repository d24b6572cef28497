/*
 * Draws content from a draw result that is built lazily. The first draw after a reset runs
 * pointerInput with the shared DrawDelegate while observing reads, and that block must set
 * drawResult. Later draws reuse the block of that result. A change in the measure result, density,
 * layout direction or any observed read clears the result and invalidates drawing, so the next
 * draw rebuilds it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.node.requireCoordinator
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.node.requireLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.unit.Density

/**
 * Modifier node that runs the draw commands held by [DrawDelegate].
 */
class DrawNode(
    @JvmField val drawHolder: DrawDelegate,
    @JvmField val pointerInput: (DrawDelegate) -> Any?
) : Modifier.Node(), DrawModifierNode, BuildDrawCacheParams,
    ObserverModifierNode {
    /**
     * Keeps track of whether we've drawn yet.
     */
    @JvmField
    var drawn: Boolean = false

    /**
     * This link must exist before any draw, because DrawDelegate reads fontScale and density
     * through node with !!.
     */
    init {
        drawHolder.node = this
    }

    /**
     * Clears the cached draw result and invalidates drawing.
     */
    fun resetDraw() {
        drawn = false
        drawHolder.drawResult = null
        invalidateDraw()
    }

    override fun onMeasureResultChanged() = resetDraw()
    override fun onDensityChange() = resetDraw()
    override fun onLayoutDirectionChange() = resetDraw()
    override fun onObservedReadsChanged() = resetDraw()

    override fun ContentDrawScope.draw() {
        // Rebuild the draw result if we haven't drawn yet
        if (!drawn) {
            // Clearing first lets the check below see whether this pass produced a result, instead
            // of finding a stale one.
            drawHolder.drawResult = null
            // drawResult is set by the observed block
            observeReads { pointerInput.invoke(drawHolder) }
            if (drawHolder.drawResult == null) {
                throw IllegalStateException("DrawResult not defined, did you forget to call onDraw?")
            }
            // Set only after a result exists, so a build that throws is tried again on the next
            // draw.
            drawn = true
        }
        drawHolder.drawResult!!.block.invoke(this)
    }

    override fun onReset() {}

    override val density: Density
        get() = requireDensity()

    override val layoutDirection: LayoutDirection
        get() = requireLayoutDirection()

    override val size: Size
        get() = requireCoordinator(Nodes.OnRemeasured).size.toSize()
}
