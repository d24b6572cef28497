package draw

import androidx.compose.ui.node.E_2
import holder.ValueHolder
import androidx.compose.ui.unit.Density

/**
 * Density source that tracks the [DrawParams] node and the current draw result.
 *
 * [DrawNode] makes the deferred call that fills [drawResult] and runs its draw block.
 */
class DrawDelegate : Density {

    /**
     * Node that supplies the density.
     */
    @JvmField
    var node: DrawParams? = null

    /**
     * Current draw result, set by [createDrawResult].
     */
    @JvmField
    var drawResult: ValueHolder? = null

    /**
     * Valid only after a DrawNode has attached itself; before that node is null and this throws.
     */
    override val fontScale: Float get() = node!!.density.fontScale
    override val density: Float get() = node!!.density.density

    /**
     * Stores the block as the current result, replacing any earlier one, and also returns it.
     */
    fun createDrawResult(onDraw: (E_2) -> Unit): ValueHolder =
        ValueHolder(5, false).also {
            it.value = onDraw
            drawResult = it
        }
}
