/*
 * Binds the anonymous name onboarding layout by looking up each required child by id in a fixed
 * order. The binding is built only when every child is present.
 */
package app.onboarding

import androidx.viewbinding.ViewBindings

import android.view.View
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.layouts.FragmentOnboardingAnonymousNameBinding
import com.davemorrissey.labs.subscaleview.R
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id as Id
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.components.EventInput

public object OnboardingNameBindingFactory : (View) -> FragmentOnboardingAnonymousNameBinding {
  // Looks up every required child; the id of the first missing one ends up in the error.
  public override fun invoke(view: View): FragmentOnboardingAnonymousNameBinding {
    // The content and title ids come from the image view library's R class, and the other ids come
    // from the app's.
    var id = R.id.content
    // The content, subtitle and title children are only checked for presence; their views are not
    // passed into the binding.
    if ((ViewBindings.findChildViewById<View>(view, R.id.content) as ConstraintLayout?) != null) {
      id = Id.loader
      val loader = ViewBindings.findChildViewById<View>(view, Id.loader) as ProgressBar?
      if (loader != null) {
        id = Id.name
        val name = ViewBindings.findChildViewById<View>(view, Id.name) as EventInput?
        if (name != null) {
          id = Id.registerButton
          val registerButton = ViewBindings.findChildViewById<View>(view, Id.registerButton) as EventButton?
          if (registerButton != null) {
            // A root that is not a ScrollView throws ClassCastException here instead of the
            // missing-view error.
            val scrollView = view as ScrollView
            id = Id.startButton
            val startButton = ViewBindings.findChildViewById<View>(view, Id.startButton) as EventButton?
            if (startButton != null) {
              id = Id.subtitle
              if ((ViewBindings.findChildViewById<View>(view, Id.subtitle) as TextView?) != null) {
                id = R.id.title
                if ((ViewBindings.findChildViewById<View>(view, R.id.title) as TextView?) != null) {
                  // The root ScrollView is passed to the binding twice.
                  return FragmentOnboardingAnonymousNameBinding(scrollView, loader, name,
                      registerButton, scrollView, startButton)
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the id into its full "package:type/entry" name for the message, and it
    // throws if the resources do not know the id.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
