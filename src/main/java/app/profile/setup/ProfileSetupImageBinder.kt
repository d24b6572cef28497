package app.profile.setup

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.FragmentProfileSetupImageBinding

object ProfileSetupImageBinder {
    /**
     * Checks each required view in order and throws NullPointerException naming the first missing
     * id by resource name.
     */
    fun bind(view: View): FragmentProfileSetupImageBinding {
        val addConfirmButton = b_2.o<EventButton>(R.id.addConfirmButton, view)
        if (addConfirmButton != null) {
            // The card view and circle container are only checked for presence and are not kept in
            // the binding.
            if (b_2.o<CardView>(R.id.avatar_card_view, view) != null) {
                if (b_2.o<FrameLayout>(R.id.circle_container, view) != null) {
                    // The root must be a ConstraintLayout; otherwise the cast throws
                    // ClassCastException.
                    val constraintLayout = view as ConstraintLayout
                    val description = b_2.o<TextView>(R.id.description, view)
                    if (description != null) {
                        // The image and title ids come from the subsampling view library's R
                        // class, not the app's.
                        val image = b_2.o<ImageView>(com.davemorrissey.labs.subscaleview.R.id.image, view)
                        if (image != null) {
                            val initials = b_2.o<TextView>(R.id.initials, view)
                            if (initials != null) {
                                val skipChangeButton = b_2.o<EventButton>(R.id.skipChangeButton, view)
                                if (skipChangeButton != null) {
                                    val title = b_2.o<TextView>(com.davemorrissey.labs.subscaleview.R.id.title, view)
                                    if (title != null) {
                                        // The root layout is passed twice, as the root and as the
                                        // content view the insets listener adjusts.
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
                                    throw NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id8)))
                                } else {
                                    val resources = view.getResources()
                                    val id = R.id.skipChangeButton
                                    throw NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(id)))
                                }
                            } else {
                                val resources2 = view.getResources()
                                val id2 = R.id.initials
                                throw NullPointerException("Missing required view with ID: ".concat(resources2.getResourceName(id2)))
                            }
                        } else {
                            val resources3 = view.getResources()
                            val id3 = com.davemorrissey.labs.subscaleview.R.id.image
                            throw NullPointerException("Missing required view with ID: ".concat(resources3.getResourceName(id3)))
                        }
                    } else {
                        val resources4 = view.getResources()
                        val id4 = R.id.description
                        throw NullPointerException("Missing required view with ID: ".concat(resources4.getResourceName(id4)))
                    }
                } else {
                    val resources5 = view.getResources()
                    val id5 = R.id.circle_container
                    throw NullPointerException("Missing required view with ID: ".concat(resources5.getResourceName(id5)))
                }
            } else {
                val resources6 = view.getResources()
                val id6 = R.id.avatar_card_view
                throw NullPointerException("Missing required view with ID: ".concat(resources6.getResourceName(id6)))
            }
        } else {
            val resources7 = view.getResources()
            val id7 = R.id.addConfirmButton
            throw NullPointerException("Missing required view with ID: ".concat(resources7.getResourceName(id7)))
        }
    }
}
