/*
 * Shows the slider's current range as pace text: each thumb value is divided by the distance
 * unit's pace factor, rounded, joined with " - " and followed by the unit label in the owner's
 * primary text view.
 */
package app.listeners

import android.widget.TextView
import kotlin.math.roundToInt
import app.settings2.AppPreferences
import com.google.android.material.slider.RangeSlider

class PaceRangeSliderListener(
    val owner: RangeSliderOwner,
    val slider: RangeSlider
) :
    RangeSlider.OnChangeListener {
    override fun onValueChange(rangeSlider: RangeSlider, value: Float, fromUser: Boolean) {
        val values = rangeSlider.values
        // All thumbs are read, not just value; e.g. [300, 600] with a pace factor of 60 gives "5 -
        // 10".
        val v = values.map {
            (it.toDouble() / AppPreferences.distanceUnit.paceFactor).roundToInt()
        }

        (owner.binding.primary as TextView).text =
            "%s %s".format(
                v.joinToString(" - "),
                slider.context.getString(AppPreferences.distanceUnit.unitResId)
            )
    }
}
