/*
 * Reports a filter slider's value to the row's onChange callback only when the user lets go, not
 * on every step of a drag. Both the Slider callbacks and the forRange wrapper lead into the
 * View-typed overloads. Those overloads cast the source according to variant.
 */
package filter

import android.view.View
import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.Slider
import app.listeners.SwitchCallback
import nu.veldezo.event_core.data.model.FilterOption

/** Reports a filter slider's value once the user lets go of it; variant 0 is a range slider. */
class SliderTouchListener(
    val holder: FilterViewHolder,
    val option: FilterOption,
    val variant: Int,
) : Slider.OnSliderTouchListener {

    /** The same listener for a range slider (variant 0); Material's shared slider base is not public. */
    val forRange = object : RangeSlider.OnSliderTouchListener {
        // Both range callbacks widen the slider to View so they reach the same overloads as the
        // single-value slider.
        override fun onStartTrackingTouch(slider: RangeSlider) = onStartTrackingTouch(slider as View)
        override fun onStopTrackingTouch(slider: RangeSlider) = onStopTrackingTouch(slider as View)
    }

    override fun onStartTrackingTouch(slider: Slider) = onStartTrackingTouch(slider as View)

    override fun onStopTrackingTouch(slider: Slider) = onStopTrackingTouch(slider as View)

    fun onStartTrackingTouch(source: View) {
        when (this.variant) {
            0 -> source as RangeSlider
            else -> source as Slider
        }
    }

    fun onStopTrackingTouch(source: View) {
        when (this.variant) {
            // A range slider's values are sent as one string of the floats joined by commas, for
            // example 10.0 and 42.0 give "10.0,42.0".
            0 -> {
                val sl = source as RangeSlider
                val onChange = this.holder.onChange as SwitchCallback
                val key = this.option.key
                val values = sl.values
                onChange.invoke(key, values.joinToString(","))
            }
            else -> {
                // A single slider reports its float as text, so 5 is sent as "5.0".
                val fSlider = source as Slider
                (this.holder.onChange as SwitchCallback).invoke(this.option.key, fSlider.value.toString())
            }
        }
    }
}
