package nu.veldezo.event_core.components

import app.nav.StyleableAttrs
import event.ActiveEventHolder
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.ColorInt
import com.google.android.material.button.MaterialButton
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

/**
 * Button with a background tinted in the active event color.
 */
class EventButton(context: Context, attributeSet: AttributeSet?) :
    MaterialButton(
        context,
        attributeSet,
        0
    ) {

    init {
        val a = context.theme.obtainStyledAttributes(
            attributeSet,
            StyleableAttrs.largeAttrs,
            R.attr.materialButtonStyle,
            R.style.Widget_Tracx_Button
        )

        // Background tint from the attributes, falling back to the event tint
        val tintList = a.getColorStateList(6)
        a.recycle()

        // Goes through the override below, so even the fallback tint is rebuilt into an
        // enabled/disabled list.
        setBackgroundTintList(tintList ?: ActiveEventHolder.getTintList())

        // Light words on the event colour: the text colour of the project's button style, which the
        // Material style (left out by defStyleAttr 0) does not give; a layout's own text colour comes first.
        val words = context.obtainStyledAttributes(attributeSet, intArrayOf(android.R.attr.textColor), 0, R.style.Widget_Tracx_Button)
        words.getColorStateList(0)?.let { setTextColor(it) }
        words.recycle()

        // Disabled buttons are drawn at 40% opacity; setEnabled keeps this in step afterwards.
        alpha = if (isEnabled) 1f else .4f
    }

    override fun setEnabled(enabled: Boolean) {
        alpha = if (enabled) 1f else .4f
        super.setEnabled(enabled)
    }

    /**
     * Only changes opacity, so the button still takes clicks while looking disabled.
     */
    fun setDisabledClickable(clickable: Boolean) {
        alpha = if (clickable) 1f else .4f
    }

    override fun setBackgroundTintList(tint: ColorStateList?) {
        // If no tint is used, just set the tint.
        var tintCopy = tint

        // If a tint is given, use its default color for both the disabled and the enabled state.
        tint?.let {
            val enabled = it.defaultColor

            @ColorInt val checkedColor = enabled
            @ColorInt val uncheckedColor = enabled

            // Read but not placed in the list below; the disabled state uses the tint's default
            // color.
            @ColorInt val disabledColor = context.getColor(R.color.button_disabled)

            // Order matters: the disabled entry is matched first, then the enabled one.
            tintCopy = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_enabled),
                ),
                intArrayOf(uncheckedColor, checkedColor),
            )
        }

        // A null tint is passed through unchanged.
        super.setBackgroundTintList(tintCopy)
    }
}
