package app.timeline.header

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding3.ListItemBinding
import app.binding3.PlaybackControlsBinding
import app.event.model.backgroundColor
import app.event.model.toColorStateList
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.data.model.HeaderButtonColor

/**
 * item_header_counter: title (firstText), date (secondText), the bottom space shown under the last
 * item (firstView) and the days, hours, minutes and seconds of the countdown (secondView to fifthView).
 */
fun bindHeaderCounter(rootView: View): PlaybackControlsBinding {
    val ids = intArrayOf(R.id.bottomSpace, R.id.counter, R.id.counterDescription, R.id.counterDays, R.id.counterHours, R.id.counterMinutes, R.id.counterSeconds)
    val views = ids.map { ViewBindings.findChildViewById<View>(rootView, it) }
    val missing = views.indexOfFirst { it == null }
    if (missing != -1) {
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(ids[missing]))
    }
    return PlaybackControlsBinding(
        rootView as ConstraintLayout, views[0] as Space, views[1] as TextView, views[2] as TextView,
        views[3] as TextView, views[4] as TextView, views[5] as TextView, views[6] as TextView,
    )
}

/**
 * item_header_button: the button (primaryView), its background tint (secondaryView) and the
 * separator under the last item (tertiaryView).
 */
fun bindHeaderButton(rootView: View): ListItemBinding {
    val ids = intArrayOf(R.id.button, R.id.background, R.id.divider)
    val views = ids.map { ViewBindings.findChildViewById<View>(rootView, it) }
    val missing = views.indexOfFirst { it == null }
    if (missing != -1) {
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(ids[missing]))
    }
    return ListItemBinding(rootView as LinearLayout, views[0] as EventButton, views[1], views[2], 6)
}

@ColorInt
fun HeaderButtonColor.Companion.getColor(context: Context, color: HeaderButtonColor?): Int = color.backgroundColor(context)

fun HeaderButtonColor.Companion.getColorStateList(color: HeaderButtonColor?): ColorStateList = color.toColorStateList()
