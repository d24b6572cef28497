/*
 * Turns slider movement into a label update or a replay seek, picked by variant. Variant 0 writes
 * a range slider's two ends into a stats row label. Variant 1 writes a single value into the same
 * label. Variants 2 and 3 seek the playback controller of the windowed or fullscreen replay
 * fragment. Both the Slider callback and forRange end in the View-typed overload, which casts
 * source and target to what the variant expects.
 */
package filter

import android.view.View
import android.widget.TextView
import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.Slider
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment
import bindings.ItemParticipantStatsBinding
import java.time.Duration

/** Slider value listener shared by several screens; [variant] selects the reaction. */
class SliderChangeListener(val variant: Int, val target: Any) : Slider.OnChangeListener {

    /** The same listener for a range slider (variant 0); Material's shared slider base is not public. */
    val forRange = RangeSlider.OnChangeListener { source, value, fromUser -> onValueChange(source, value, fromUser) }

    /**
     * Forwards to the View overload that forRange also calls, so both slider kinds share one
     * switch.
     */
    override fun onValueChange(source: Slider, value: Float, fromUser: Boolean) =
        onValueChange(source as View, value, fromUser)

    fun onValueChange(source: View, value: Float, fromUser: Boolean) {
        when (this.variant) {
            0 -> {
                val rangeSlider = source as RangeSlider
                val label = ((this.target as FilterViewHolder).binding as ItemParticipantStatsBinding).valueText as TextView
                val values = rangeSlider.values
                // Each end is truncated before joining, for example values 10.7 and 42.2 show as
                // "10 - 42".
                label.setText(values.map { it.toInt() }.joinToString(" - "))
            }
            1 -> {
                source as Slider
                val binding = (this.target as FilterViewHolder).binding as ItemParticipantStatsBinding
                (binding.valueText as TextView).setText(value.toInt().toString())
            }
            2 -> {
                source as Slider
                // Only user drags seek. Values set from code do not move the playback.
                if (fromUser) {
                    val controller = (this.target as RaceReplayFragment).playbackController
                    // The slider value is read as seconds with the fraction dropped, so 12.9 seeks
                    // to 12 seconds.
                    val duration = Duration.ofSeconds(value.toLong())
                    controller.setPlaybackTime(duration)
                }
            }
            else -> {
                source as Slider
                if (fromUser) {
                    // Same seek as variant 2, but on the fullscreen fragment's controller.
                    val controller = (this.target as RaceReplayFullScreenFragment).playbackController
                    val duration = Duration.ofSeconds(value.toLong())
                    controller.setPlaybackTime(duration)
                }
            }
        }
    }
}
