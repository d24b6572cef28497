/*
 * Maps two floats to an IntOffset whose x is start minus end truncated toward zero by toInt and
 * whose y is 0. For example, start 12.7 and end 3.0 give (9, 0).
 */
package app.slider

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class OffsetMapper(
    val start: Float,
    val end: Float
) : (Density) -> IntOffset {

    override fun invoke(density: Density): IntOffset {
        return IntOffset(
            (start - end).toInt(),
            0
        )
    }

}
