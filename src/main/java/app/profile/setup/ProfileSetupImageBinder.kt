/*
 * Builds the view binding for the profile-setup image layout by looking up each required child of
 * the root in a fixed order and stopping at the first one that is absent. On success, the root is
 * cast to ConstraintLayout and passed to the binding twice, once as its root and once as its
 * constraintLayout field, together with the buttons, texts and image.
 */
package app.profile.setup

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.FragmentProfileSetupImageBinding

object ProfileSetupImageBinder {
    fun bind(view: View): FragmentProfileSetupImageBinding {
        // The lookups are nested, so each later view is searched only after the earlier ones were
        // found. Each check has a matching else branch that throws, so only one missing view is
        // reported: the first one in this order.
        val addConfirmButton = ViewBindings.findChildViewById<EventButton>(view, R.id.addConfirmButton)
        if (addConfirmButton != null) {
            // The avatar card and the circle container are checked for presence, but they are not
            // stored in the binding.
            if (ViewBindings.findChildViewById<CardView>(view, R.id.avatar_card_view) != null) {
                if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.circle_container) != null) {
                    // If the root is some other layout type, this cast throws ClassCastException
                    // rather than the NullPointerException used below.
                    val constraintLayout = view as ConstraintLayout
                    val description = ViewBindings.findChildViewById<TextView>(view, R.id.description)
                    if (description != null) {
                        // The image and title IDs come from the subscaleview library's R class,
                        // while the other IDs come from the app's R.
                        val image = ViewBindings.findChildViewById<ImageView>(view, com.davemorrissey.labs.subscaleview.R.id.image)
                        if (image != null) {
                            val initials = ViewBindings.findChildViewById<TextView>(view, R.id.initials)
                            if (initials != null) {
                                val skipChangeButton = ViewBindings.findChildViewById<EventButton>(view, R.id.skipChangeButton)
                                if (skipChangeButton != null) {
                                    val title = ViewBindings.findChildViewById<TextView>(view, com.davemorrissey.labs.subscaleview.R.id.title)
                                    if (title != null) {
                                        // The argument order must match the binding constructor:
                                        // root, add/confirm button, layout, description, image,
                                        // initials, skip/change button, title.
                                        return FragmentProfileSetupImageBinding(
                                            constraintLayout,
                                            addConfirmButton,
                                            constraintLayout,
                                            description,
                                            image,
                                            initials,
                                            skipChangeButton,
                                            title
                                        )
                                    }
                                    val id8 = com.davemorrissey.labs.subscaleview.R.id.title
                                    // getResourceName returns the full package:type/entry name, so
                                    // the message for a missing title ends with the library's
                                    // id/title entry.
                                    throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(id8)))
                                } else {
                                    // A missing skip button ends the bind here, even though
                                    // description, image and initials were already found.
                                    val resources = view.getResources()
                                    val id = R.id.skipChangeButton
                                    throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
                                }
                            } else {
                                val resources2 = view.getResources()
                                val id2 = R.id.initials
                                throw NullPointerException("Missing required view with ID: ".plus(resources2.getResourceName(id2)))
                            }
                        } else {
                            val resources3 = view.getResources()
                            val id3 = com.davemorrissey.labs.subscaleview.R.id.image
                            throw NullPointerException("Missing required view with ID: ".plus(resources3.getResourceName(id3)))
                        }
                    } else {
                        val resources4 = view.getResources()
                        val id4 = R.id.description
                        throw NullPointerException("Missing required view with ID: ".plus(resources4.getResourceName(id4)))
                    }
                } else {
                    val resources5 = view.getResources()
                    val id5 = R.id.circle_container
                    throw NullPointerException("Missing required view with ID: ".plus(resources5.getResourceName(id5)))
                }
            } else {
                val resources6 = view.getResources()
                val id6 = R.id.avatar_card_view
                throw NullPointerException("Missing required view with ID: ".plus(resources6.getResourceName(id6)))
            }
        } else {
            val resources7 = view.getResources()
            val id7 = R.id.addConfirmButton
            throw NullPointerException("Missing required view with ID: ".plus(resources7.getResourceName(id7)))
        }
    }
}
