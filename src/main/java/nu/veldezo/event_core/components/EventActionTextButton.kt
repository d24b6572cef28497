/*
 * Text button coloured once, when it is constructed: its text takes the active event's colour, and
 * a RippleDrawable background takes the event's accent colour, while any other background stays as
 * it is.
 */
package nu.veldezo.event_core.components

import event.ActiveEventHolder
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class EventActionTextButton(context: Context, attributeSet: AttributeSet?) :
    AppCompatButton(context, attributeSet, 0) {

    init {
        setTextColor(ColorStateList.valueOf(ActiveEventHolder.getColor()))
        // The local copy allows the smart cast to RippleDrawable, which Kotlin does not grant on
        // the inherited background property.
        val background = background
        if (background is RippleDrawable) {
            background.setColor(ColorStateList.valueOf(ActiveEventHolder.getAccentColor()))
        }
    }
}
