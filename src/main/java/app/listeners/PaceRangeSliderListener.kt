package app.listeners

import android.widget.TextView
import app.collections.CollectionUtils
import app.math.MathUtils
import app.settings2.AppPreferences
import com.google.android.material.slider.RangeSlider

class PaceRangeSliderListener(
    val owner: RangeSliderOwner,
    val slider: RangeSlider
) :
    RangeSlider.OnChangeListener {
    override fun onValueChange(rangeSlider: RangeSlider, value: Float, fromUser: Boolean) {
        val values = rangeSlider.values
        val v = values.map {
            // Slider values are divided by the current unit's pace factor and rounded for display
            // only; the stored slider values stay unchanged.
            MathUtils.roundToInt(it.toDouble() / AppPreferences.distanceUnit.paceFactor)
        }

        (owner.binding.primary as TextView).text =
            "%s %s".format(
                CollectionUtils.joinToString(v, " - "),
                slider.context.getString(AppPreferences.distanceUnit.unitResId)
            )
    }
}
