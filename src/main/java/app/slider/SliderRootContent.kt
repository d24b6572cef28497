/*
 * Re-runs SliderRootContent with the track geometry, fraction, colours, thumb and modifier
 * captured at construction. Two flag words are forwarded, one for each group of parameters. Before
 * conversion through updateChangedFlags, bit 1 is forced into the first word. The second word is
 * passed through updateChangedFlags unchanged. The incoming changed argument is not part of either
 * word.
 */
package app.slider

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.slider.SliderRootContent

class SliderRootContentRestart(
    val enabled: Boolean,
    val fraction: Float,
    val thumbStart: Float,
    val trackEnd: Float,
    val tickFractions: List<*>,
    val colors: SliderColors,
    val trackHeight: Dp,
    val thumbHalfWidth: Float,
    val height: Float,
    val thumb: ComposableLambda,
    val showInactiveTrack: Boolean,
    val interactionSource: MutableInteractionSource,
    val modifier: Modifier,
    val changedFlags: Int,
    val changedFlags1: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // OR-ing 1 sets the lowest bit of the first word before conversion; the second word gets
        // no such bit.
        val flags = updateChangedFlags(changedFlags or 1)
        val flags1 = updateChangedFlags(this.changedFlags1)
        SliderRootContent(
            enabled, fraction, thumbStart, trackEnd, tickFractions, colors, trackHeight, thumbHalfWidth,
            height, thumb, showInactiveTrack, interactionSource, modifier, composer, flags, flags1
        )
    }
}
