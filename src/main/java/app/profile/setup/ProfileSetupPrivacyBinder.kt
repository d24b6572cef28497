/*
 * Binds the privacy setup layout after checking, in order, content, description, image,
 * privateButton, publicButton and title. It builds the binding from the root ScrollView, content
 * and the two buttons. Each check runs only when the previous one found its view. missingId is
 * updated just before each check, so the exception names the first absent view.
 */
package app.profile.setup

import androidx.viewbinding.ViewBindings

import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.davemorrissey.labs.subscaleview.R
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.FragmentProfileSetupPrivacyBinding

object ProfileSetupPrivacyBinder {
    val binder: (View) -> FragmentProfileSetupPrivacyBinding = { view -> bind(view) }

    fun bind(view: View): FragmentProfileSetupPrivacyBinding {
        var missingId = R.id.content
        val content = ViewBindings.findChildViewById<View>(view, R.id.content) as ConstraintLayout?
        if (content != null) {
            missingId = com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.description
            // description and image must exist but are not kept in the binding.
            if (ViewBindings.findChildViewById<View>(view, com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.description) as TextView? != null) {
                missingId = R.id.image
                if (ViewBindings.findChildViewById<View>(view, R.id.image) as ImageView? != null) {
                    missingId = com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.privateButton
                    val privateButton = ViewBindings.findChildViewById<View>(view, com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.privateButton) as EventButton?
                    if (privateButton != null) {
                        missingId = com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.publicButton
                        val publicButton = ViewBindings.findChildViewById<View>(view, com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.publicButton) as EventButton?
                        if (publicButton != null) {
                            // The root cast comes only after both buttons are found, so a root of
                            // another type fails with ClassCastException at this point.
                            val scrollView = view as ScrollView
                            missingId = R.id.title
                            if (ViewBindings.findChildViewById<View>(view, R.id.title) as TextView? != null) {
                                // The root ScrollView fills both the first and last arguments;
                                // title is checked but not passed.
                                return FragmentProfileSetupPrivacyBinding(scrollView, content, privateButton, publicButton, scrollView)
                            }
                        }
                    }
                }
            }
        }
        // Example: with every view but publicButton present, missingId is publicButton, since
        // title's id is set only after the cast.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
