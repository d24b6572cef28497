package draw

import androidx.compose.ui.input.pointer.y_2
import androidx.compose.ui.node.E_2
import androidx.compose.ui.node.f_2
import androidx.compose.ui.node.i0_2
import androidx.compose.ui.node.n_2
import androidx.compose.ui.unit.LayoutDirection
import geometry.ViewUtils
import lambdas.SharedLambda
import modifier.BaseNode
import text.StringBuilders
import androidx.compose.ui.unit.Density

/**
 * Modifier node that runs the draw commands held by [DrawDelegate].
 */
class DrawNode(
    @JvmField val drawHolder: DrawDelegate,
    @JvmField val pointerInput: y_2
) : BaseNode(), i0_2, DrawParams,
    n_2 {
    /**
     * Keeps track of whether we've drawn yet.
     */
    @JvmField
    var drawn: Boolean = false

    init {
        drawHolder.node = this
    }

    /**
     * Clears the cached draw result and invalidates drawing.
     */
    fun resetDraw() {
        drawn = false
        drawHolder.drawResult = null
        f_2.m(this)
    }

    /**
     * Each of these callbacks drops the cached result and forces a rebuild on the next draw.
     */
    override fun e() = resetDraw()
    override fun O() = resetDraw()
    override fun R() = resetDraw()
    override fun f0() = resetDraw()

    /**
     * Builds the draw result only on the first draw after a reset and reuses it until resetDraw
     * runs.
     */
    override fun f(scope: E_2) {
        // Rebuild the draw result if we haven't drawn yet
        if (!drawn) {
            // Cleared first so the null check below only passes if the observed block set a fresh
            // result.
            drawHolder.drawResult = null
            // drawResult is set by the observed block
            f_2.t(
                this,
                SharedLambda(
                    12,
                    this,
                    drawHolder
                )
            )
            // The block must call createDrawResult; otherwise there is nothing to run.
            if (drawHolder.drawResult == null) {
                throw StringBuilders.newException("DrawResult not defined, did you forget to call onDraw?")
            }
            // Set only after a result exists, so a failed build is retried on the next draw.
            drawn = true
        }
        (drawHolder.drawResult!!.value as (E_2) -> Unit).invoke(scope)
    }

    override fun x0() {}

    override val density: Density
        get() = f_2.w(this).w

    override val layoutDirection: LayoutDirection
        get() = f_2.w(this).x

    override fun h(): Long = ViewUtils.convertSize(f_2.u(this, 128).c)
}
