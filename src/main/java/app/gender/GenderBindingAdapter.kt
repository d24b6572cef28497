/*
 * Binds the gender edit screen's layout by looking up five required child views under the given
 * root and wrapping them in a FragmentSettingsEditProfileGenderBinding, with the root cast to
 * LinearLayout. The lookups run one after another. The first one that finds nothing stops the
 * chain and throws.
 */
package app.gender

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBindings
import com.davemorrissey.labs.subscaleview.R as SubscaleR
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.components.EventInput
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileGenderBinding

object GenderBindingAdapter : (View) -> FragmentSettingsEditProfileGenderBinding {
    public override fun invoke(view: View): FragmentSettingsEditProfileGenderBinding {
        // Holds the ID of the lookup in progress, so the exception below names the first view that
        // was missing. For example, if back is found but content is not, the message names
        // content.
        var findViewById: Int
        findViewById = R.id.back
        val actionButton: EventActionButton? = ViewBindings.findChildViewById(view, R.id.back)
        if (actionButton != null) {
            findViewById = SubscaleR.id.content
            val linearLayout: LinearLayout? = ViewBindings.findChildViewById(view, SubscaleR.id.content)
            if (linearLayout != null) {
                findViewById = R.id.gender
                val eventInput: EventInput? = ViewBindings.findChildViewById(view, R.id.gender)
                if (eventInput != null) {
                    findViewById = R.id.loader
                    val progressBar: ProgressBar? = ViewBindings.findChildViewById(view, R.id.loader)
                    if (progressBar != null) {
                        findViewById = R.id.saveButton
                        val eventButton: EventButton? = ViewBindings.findChildViewById(view, R.id.saveButton)
                        if (eventButton != null) {
                            // The root must itself be a LinearLayout, because any other root type
                            // makes this cast throw.
                            return FragmentSettingsEditProfileGenderBinding(view as LinearLayout, actionButton, linearLayout, eventInput, progressBar, eventButton)
                        }
                    }
                }
            }
        }
        val resourceName = view.getResources().getResourceName(findViewById)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
