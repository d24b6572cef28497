/*
 * Image button whose ripple takes the active event's accent colour when it is constructed;
 * setRippleColor can later recolour it with any colour int.
 */
package nu.veldezo.event_core.components

import event.ActiveEventHolder
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageButton

class EventActionButton(context: Context, attributeSet: AttributeSet?) :
    AppCompatImageButton(context, attributeSet, 0) {

    init {
        setRippleColor(ActiveEventHolder.getAccentColor())
    }

    /**
     * Recolours the background and the foreground alike, but only where each one is a
     * RippleDrawable; a null or other drawable fails the type check and stays unchanged.
     */
    fun setRippleColor(@ColorInt rippleColor: Int) {
        background.let {
            if (it is RippleDrawable) {
                it.setColor(ColorStateList.valueOf(rippleColor))
            }
        }

        foreground.let {
            if (it is RippleDrawable) {
                it.setColor(ColorStateList.valueOf(rippleColor))
            }
        }
    }

}
