package app.onboarding

import android.view.View
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.layouts.FragmentOnboardingAnonymousNameBinding
import com.davemorrissey.labs.subscaleview.R
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id as Id
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.components.EventInput

public object OnboardingNameBindingFactory : (View) -> FragmentOnboardingAnonymousNameBinding {
  // Looks up every required child; the id of the first missing one ends up in the error.
  public override fun invoke(view: View): FragmentOnboardingAnonymousNameBinding {
    // id is updated before each lookup so that, on the first missing child, it names that child in
    // the error.
    var id = R.id.content
    if ((b_2.o(R.id.content, view) as ConstraintLayout?) != null) {
      id = Id.loader
      val loader = b_2.o(Id.loader, view) as ProgressBar?
      if (loader != null) {
        id = Id.name
        val name = b_2.o(Id.name, view) as EventInput?
        if (name != null) {
          id = Id.registerButton
          val registerButton = b_2.o(Id.registerButton, view) as EventButton?
          if (registerButton != null) {
            // The root is cast only after the earlier children are found; a root that is not a
            // ScrollView throws ClassCastException rather than the missing-view error.
            val scrollView = view as ScrollView
            id = Id.startButton
            val startButton = b_2.o(Id.startButton, view) as EventButton?
            if (startButton != null) {
              id = Id.subtitle
              // subtitle and title are checked for presence but not kept in the binding.
              if ((b_2.o(Id.subtitle, view) as TextView?) != null) {
                id = R.id.title
                if ((b_2.o(R.id.title, view) as TextView?) != null) {
                  // The ScrollView is passed twice, as the root and as a field.
                  return FragmentOnboardingAnonymousNameBinding(scrollView, loader, name,
                      registerButton, scrollView, startButton)
                }
              }
            }
          }
        }
      }
    }
    // getResourceName can itself throw if id is not a valid resource.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
