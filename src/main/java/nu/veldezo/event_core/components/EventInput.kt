package nu.veldezo.event_core.components

import androidx.core.graphics.ColorUtils
import event.ActiveEventHolder
import android.content.Context
import android.util.AttributeSet
import com.google.android.material.color.MaterialColors
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.shared.components.VeldezoInput

/**
 * Input field restyled with the active event's accent and tint colors.
 */
class EventInput(context: Context, attrs: AttributeSet?) : VeldezoInput(context, attrs, 0) {

    init {
        // Keep the label's own casing
        binding.titleTextView.isAllCaps = false

        // Use the accent color with reduced alpha as highlight color
        binding.editText.highlightColor =
            ColorUtils.setAlphaComponent(ActiveEventHolder.getAccentColor(), 130)

        // Tint the icon
        binding.iconImageView.imageTintList = ActiveEventHolder.getTintList()

        // The error text takes the theme background color, over the tinted validation background.
        binding.errorTextView.setTextColor(
            MaterialColors.getColor(this@EventInput, R.attr.backgroundColor)
        )
    }
}
