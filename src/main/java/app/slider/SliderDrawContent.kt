/*
 * Composable body that hands a measured thumb size and the slot constraints to the stored content
 * lambda. It skips only when changed masked with 0xb equals 2 and the composer reports skipping.
 * Otherwise content receives changedFlags masked with 0x380, taken from the stored word rather
 * than the incoming changed argument.
 */
package app.slider

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

class SliderDrawContent(
    val content: ComposableLambda,
    val thumbSize: IntSize,
    val constraints: Constraints,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            content.invoke(thumbSize, constraints, composer, changedFlags and 0x380)
        }
    }
}
