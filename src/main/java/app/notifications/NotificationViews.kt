package app.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import app.binding3.NotificationBinding
import app.binding3.TextPairBinding
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

/*
 * The notification rows keep their views in NotificationBinding's fields, whose names follow the
 * chat message detail layout. Which view sits in which field depends on the layout: layoutType 10
 * is the general/article row (NotificationBinding.inflateGeneral), 12 the participant row
 * (inflateParticipant) and the official-results row below. These name the views by their role.
 */

val NotificationBinding.imageView: ImageView get() = chatMessageDetailImage as ImageView

val NotificationBinding.timeView: TextView get() = chatMessageDetailSurveyActionView as TextView

/** The unread dot. */
val NotificationBinding.indicatorView: ImageView
    get() = (if (layoutType == 10) chatMessageDetailDescription else chatMessageDetailTitle) as ImageView

/** The row's title; in a participant row the participant's initials. */
val NotificationBinding.titleView: TextView
    get() = (if (layoutType == 10) chatMessageDetailWebPageActionBar else chatMessageDetailShopProductActionBar) as TextView

/** The row's message; in a participant row the notification title. */
val NotificationBinding.messageView: TextView
    get() = (if (layoutType == 10) chatMessageDetailTitle else chatMessageDetailWebPageActionBar) as TextView

/** The gap beside the image. */
val NotificationBinding.spaceView: View
    get() = if (layoutType == 10) chatMessageDetailShopProductActionBar else chatMessageDetailWebPageActionBar

/** A section header row: one TextView, which is both texts of the binding. */
fun inflateNotificationHeader(parent: ViewGroup): TextPairBinding {
    val text = LayoutInflater.from(parent.context).inflate(R.layout.item_notification_header, parent, false) as TextView
    return TextPairBinding(text, text, 0)
}

/** The official-results row: a participant-style card with a button, title, time and image. */
fun inflateOfficialResults(parent: ViewGroup): NotificationBinding {
    val root = LayoutInflater.from(parent.context).inflate(R.layout.item_notification_official_results, parent, false)
    var id = R.id.button
    val button = ViewBindings.findChildViewById<AppCompatButton>(root, id)
    if (button != null) {
        id = com.davemorrissey.labs.subscaleview.R.id.image
        val image = ViewBindings.findChildViewById<ImageView>(root, id)
        if (image != null) {
            id = R.id.indicator
            val indicator = ViewBindings.findChildViewById<ImageView>(root, id)
            if (indicator != null) {
                id = R.id.space
                val space = ViewBindings.findChildViewById<Space>(root, id)
                if (space != null) {
                    id = com.davemorrissey.labs.subscaleview.R.id.time
                    val time = ViewBindings.findChildViewById<TextView>(root, id)
                    if (time != null) {
                        id = com.davemorrissey.labs.subscaleview.R.id.title
                        val title = ViewBindings.findChildViewById<TextView>(root, id)
                        if (title != null) {
                            return NotificationBinding(root as CardView, button, image, indicator as View, title as View, time, space as View, 12)
                        }
                    }
                }
            }
        }
    }
    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
