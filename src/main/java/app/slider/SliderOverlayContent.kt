/*
 * Re-invokes the Slider composable with the arguments stored at construction, running it on the
 * composer handed to invoke. The flag word for that call comes from updateChangedFlags applied to
 * a fixed constant. So every invocation passes Slider the same flags, whatever changed value
 * arrives.
 */
package app.slider

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import sliderui.Slider

class SliderOverlayContent(
    val modifier: Modifier,
    val value: Float,
    val onValueChange: Function2<*, *, *>,
    val enabled: Boolean,
    val valueRange: ClosedFloatingPointRange<Float>,
    val trackHeight: Dp,
    val colors: SliderColors,
    val interactionSource: MutableInteractionSource,
    val showInactiveTrack: Boolean,
    val thumb: ComposableLambda,
    changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Derived from a constant rather than from either changed value, so this word is identical
        // on every call.
        val flags = updateChangedFlags(12583297)
        Slider(
            modifier, value, onValueChange, enabled, valueRange, trackHeight, colors,
            interactionSource, showInactiveTrack, thumb, composer, flags
        )
    }
}
