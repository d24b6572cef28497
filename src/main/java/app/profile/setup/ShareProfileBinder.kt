/*
 * Binds the share-profile layout by looking up each required child of the inflated root and
 * passing the found views to ShareProfileBinding. It throws a NullPointerException naming the
 * first missing resource. Eight lookups, the four digit cards, the follow button, the GPS
 * reminder, the image container and the progress view, only require the view to exist; their
 * results are dropped. The root is cast to ScrollView last.
 */
package app.profile.setup

import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import com.davemorrissey.labs.subscaleview.R as SubscaleR
import com.github.lzyzsd.circleprogress.DonutProgress
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.layouts.ShareProfileBinding
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.components.EventProfileStateButton

object ShareProfileBinder : (View) -> ShareProfileBinding {
    override fun invoke(view: View): ShareProfileBinding {
        // Each id is held in a local only for the error text. A missing view becomes null and hits
        // the elvis throw, while a view of another class fails the nullable cast with
        // ClassCastException instead.
        val codeHeaderId = R.id.codeHeader
        val codeHeader = ViewBindings.findChildViewById<View>(view, R.id.codeHeader) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(codeHeaderId)
            )
        )
        // content and image use ids from SubscaleR; every other id in this binder comes from the
        // app R class.
        val contentId = SubscaleR.id.content
        val content = ViewBindings.findChildViewById<View>(view, SubscaleR.id.content) as ConstraintLayout? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(contentId)
            )
        )
        val descriptionId = R.id.description
        val description = ViewBindings.findChildViewById<View>(view, R.id.description) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(descriptionId)
            )
        )
        // The four digit TextViews fill four consecutive constructor slots in this order, so
        // reordering them here changes which view each binding field receives.
        val digit1Id = R.id.digit1
        val digit1 = ViewBindings.findChildViewById<View>(view, R.id.digit1) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(digit1Id)
            )
        )
        // The card around each digit must be present, but the card itself is not stored.
        val digit1CardId = R.id.digit1Card
        ViewBindings.findChildViewById<View>(view, R.id.digit1Card) as CardView? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(digit1CardId)
            )
        )
        val digit2Id = R.id.digit2
        val digit2 = ViewBindings.findChildViewById<View>(view, R.id.digit2) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(digit2Id)
            )
        )
        val digit2CardId = R.id.digit2Card
        ViewBindings.findChildViewById<View>(view, R.id.digit2Card) as CardView? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(digit2CardId)
            )
        )
        val digit3Id = R.id.digit3
        val digit3 = ViewBindings.findChildViewById<View>(view, R.id.digit3) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(digit3Id)
            )
        )
        val digit3CardId = R.id.digit3Card
        ViewBindings.findChildViewById<View>(view, R.id.digit3Card) as CardView? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(digit3CardId)
            )
        )
        val digit4Id = R.id.digit4
        val digit4 = ViewBindings.findChildViewById<View>(view, R.id.digit4) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(digit4Id)
            )
        )
        val digit4CardId = R.id.digit4Card
        ViewBindings.findChildViewById<View>(view, R.id.digit4Card) as CardView? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(digit4CardId)
            )
        )
        // The finish button is held in the generic local eventButton and becomes the ninth
        // argument.
        val finishButtonId = R.id.finishButton
        val eventButton = ViewBindings.findChildViewById<View>(view, R.id.finishButton) as EventButton? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(finishButtonId)
            )
        )
        // Like the digit cards, the follow button, reminder text, image container and progress
        // view are existence checks only.
        val followButtonId = R.id.followButton
        ViewBindings.findChildViewById<View>(view, R.id.followButton) as EventProfileStateButton? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(followButtonId)
            )
        )
        val gpsReminderId = R.id.gpsReminder
        ViewBindings.findChildViewById<View>(view, R.id.gpsReminder) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(gpsReminderId)
            )
        )
        val imageId = SubscaleR.id.image
        val image = ViewBindings.findChildViewById<View>(view, SubscaleR.id.image) as ImageView? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(imageId)
            )
        )
        val imageContainerId = R.id.imageContainer
        ViewBindings.findChildViewById<View>(view, R.id.imageContainer) as CardView? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(imageContainerId)
            )
        )
        // The initials text is held in the generic local textView and passed right after image.
        val initialsId = R.id.initials
        val textView = ViewBindings.findChildViewById<View>(view, R.id.initials) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(initialsId)
            )
        )
        val nameId = R.id.name
        val name = ViewBindings.findChildViewById<View>(view, R.id.name) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(nameId)
            )
        )
        val pinFlowId = R.id.pinFlow
        val flow = ViewBindings.findChildViewById<View>(view, R.id.pinFlow) as Flow? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(pinFlowId)
            )
        )
        val progressId = R.id.progress
        ViewBindings.findChildViewById<View>(view, R.id.progress) as DonutProgress? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(progressId)
            )
        )
        // The share button is the last lookup, so its absence is reported only when all earlier
        // ids were found.
        val shareButtonId = R.id.shareButton
        val shareButton = ViewBindings.findChildViewById<View>(view, R.id.shareButton) as EventButton? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(shareButtonId)
            )
        )
        // Takes fourteen positional arguments: root, codeHeader, content, description, digit1 to
        // digit4, finish, image, initials, name, pinFlow and share. Same-typed neighbours such as
        // the digits can be swapped without a compile error. The root cast runs only here, so a
        // root that is not a ScrollView throws after all lookups succeed.
        return ShareProfileBinding(
            view as ScrollView,
            codeHeader,
            content,
            description,
            digit1,
            digit2,
            digit3,
            digit4,
            eventButton,
            image,
            textView,
            name,
            flow,
            shareButton
        )
    }
}
