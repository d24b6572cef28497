/*
 * Binds the inflated live tracking setup layout to its binding after checking, in a fixed order,
 * that each required child view exists. The checks nest, so the first missing view ends the chain.
 * missingId always holds the id checked at that moment, and its resource name goes into the
 * NullPointerException. The root view must be a ScrollView and is passed twice to the binding.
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
import nu.veldezo.event_core.databinding.FragmentProfileSetupLiveTrackingBinding

object ProfileSetupLiveTrackingBinder {
    /**
     * bind as a function value, for callers that expect a (View) -> binding.
     */
    val binder: (View) -> FragmentProfileSetupLiveTrackingBinding = { view -> bind(view) }

    fun bind(view: View): FragmentProfileSetupLiveTrackingBinding {
        var missingId = R.id.content
        val content = ViewBindings.findChildViewById<View>(view, R.id.content) as ConstraintLayout?
        if (content != null) {
            missingId = com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.continueButton
            val continueButton = ViewBindings.findChildViewById<View>(view, com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.continueButton) as EventButton?
            if (continueButton != null) {
                missingId = com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.description
                // description, image, subtitle and title are only checked for presence; the
                // binding never receives them.
                if (ViewBindings.findChildViewById<View>(view, com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.description) as TextView? != null) {
                    missingId = R.id.image
                    if (ViewBindings.findChildViewById<View>(view, R.id.image) as ImageView? != null) {
                        // The cast comes after the image check, so a root of another type fails
                        // here with ClassCastException rather than the missing-view exception.
                        val scrollView = view as ScrollView
                        missingId = com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.subtitle
                        if (ViewBindings.findChildViewById<View>(view, com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.subtitle) as TextView? != null) {
                            missingId = R.id.title
                            if (ViewBindings.findChildViewById<View>(view, R.id.title) as TextView? != null) {
                                return FragmentProfileSetupLiveTrackingBinding(scrollView, content, continueButton, scrollView)
                            }
                        }
                    }
                }
            }
        }
        // Example: with content and continueButton present but description absent, missingId is
        // still description, so the message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
