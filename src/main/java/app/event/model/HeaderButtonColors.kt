/*
 * Maps a nullable header button colour either to a colour int or to a single-colour
 * ColorStateList. Primary and secondary take the active event's default and accent colours, and
 * transparent stays transparent.
 */
package app.event.model

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.annotation.ColorInt
import event.ActiveEventHolder
import com.google.android.material.color.MaterialColors
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.data.model.HeaderButtonColor

@ColorInt
fun HeaderButtonColor?.backgroundColor(context: Context): Int {
    return when (this) {
        HeaderButtonColor.PRIMARY -> ActiveEventHolder.defaultColor()
        HeaderButtonColor.SECONDARY -> ActiveEventHolder.accentColor()
        HeaderButtonColor.TRANSPARENT -> Color.TRANSPARENT
        // Default and null use the theme's backgroundColor attribute, and fall back to 0 when that
        // attribute does not resolve.
        HeaderButtonColor.DEFAULT, null -> MaterialColors.getColor(context, R.attr.backgroundColor, 0)
    }
}

fun HeaderButtonColor?.toColorStateList(): ColorStateList {
    @ColorInt
    val color = when (this) {
        HeaderButtonColor.PRIMARY -> ActiveEventHolder.defaultColor()
        HeaderButtonColor.SECONDARY -> ActiveEventHolder.accentColor()
        HeaderButtonColor.TRANSPARENT -> Color.TRANSPARENT
        // Unlike backgroundColor, default and null here use the event's default colour rather than
        // the theme background.
        HeaderButtonColor.DEFAULT, null -> ActiveEventHolder.defaultColor()
    }

    return ColorStateList.valueOf(color)
}
