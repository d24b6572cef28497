/*
 * When a drag ends, the thumb values go as a list to the owner's onRangeSelected.
 */
package app.listeners

import com.google.android.material.slider.RangeSlider

class SliderTouchListener(val owner: RangeSliderOwner) : RangeSlider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: RangeSlider) {
    }

    override fun onStopTrackingTouch(slider: RangeSlider) {
        // Truncates, so 12.9 becomes 12.
        val selected = slider.values.map(Float::toInt)
        owner.onRangeSelected.invoke(selected)
    }
}
