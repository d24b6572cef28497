/*
 * Layout callback that reacts to each text layout. A result that overflows its width scales the
 * font size stored in visible down, and a result that fits sets finished to true.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified

class TextLayoutCallback(
    val layout: TextStyle,
    val color: TextUnit,
    val visible: MutableState<TextStyle>,
    val finished: MutableState<Boolean>,
) : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) {
        if (result.didOverflowWidth) {
            // When layout has no font size, visible first takes color as its font size, so the 5%
            // step below scales color.
            if (layout.fontSize.isUnspecified) {
                visible.value = visible.value.copy(fontSize = color)
            }
            // Shrink the font by 5% until the text fits
            val style = visible.value
            val fontSize = visible.value.fontSize
            // One step for each overflowing call: 20.sp becomes 19.sp, then 18.05.sp on the next
            // call.
            visible.value = style.copy(fontSize = fontSize * 0.95)
        } else {
            finished.value = true
        }
    }
}
