package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * The type of the state value depends on the mode: Boolean for mode 0 and a number for the other
 * modes.
 */
class StateLambda(
    val state: MutableState<Any?>,
    val mode: Int,
) : (Any?) -> Any {
    // 0: draws the content while the state is true,
    // 1: stores the measured height,
    // 2: moves up by 5% of the stored height
    override fun invoke(argument: Any?): Any = when (mode) {
        0 -> {
            val scope = argument as ContentDrawScope
            if (state.value as Boolean) {
                scope.drawContent()
            }
            Unit
        }
        1 -> {
            val height = (argument as IntSize).height
            state.value = height
            Unit
        }
        else -> IntOffset(0, -((state.value as Number).toInt() * 0.05f).toInt())
    }
}
