/*
 * Builds the typed view binding for the date-of-birth edit screen from its inflated root view,
 * finding the back button, content container, date input, loader and save button. Lookups run one
 * after another, each only once the previous view was found, and missingId is moved on before each
 * lookup so it names whichever view came back null.
 */
package app.factory

import androidx.viewbinding.ViewBindings

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import app.layouts.FragmentSettingsEditProfileDateOfBirthBinding
import com.davemorrissey.labs.subscaleview.R as SubscaleR
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.components.EventInput

internal object DateOfBirthBindingFactory : (View) -> FragmentSettingsEditProfileDateOfBirthBinding {
    // Binds the layout's views in order; the first missing one is reported by its resource name.
    override fun invoke(view: View): FragmentSettingsEditProfileDateOfBirthBinding {
        // Starts at the back button's ID so a missing first view is reported under that name.
        var missingId = R.id.back
        val back = ViewBindings.findChildViewById<View>(view, R.id.back) as EventActionButton?
        if (back != null) {
            // The content ID comes from the subsampling scale view library's resource class, not
            // the app's.
            missingId = SubscaleR.id.content
            val content = ViewBindings.findChildViewById<View>(view, SubscaleR.id.content) as LinearLayout?
            if (content != null) {
                missingId = R.id.dateOfBirth
                val dateOfBirth = ViewBindings.findChildViewById<View>(view, R.id.dateOfBirth) as EventInput?
                if (dateOfBirth != null) {
                    missingId = R.id.loader
                    val loader = ViewBindings.findChildViewById<View>(view, R.id.loader) as ProgressBar?
                    if (loader != null) {
                        missingId = R.id.saveButton
                        val saveButton = ViewBindings.findChildViewById<View>(view, R.id.saveButton) as EventButton?
                        if (saveButton != null) {
                            // The root itself must be a LinearLayout, otherwise this cast throws
                            // ClassCastException.
                            return FragmentSettingsEditProfileDateOfBirthBinding(
                                view as LinearLayout,
                                back,
                                content,
                                dateOfBirth,
                                loader,
                                saveButton,
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Callers get an exception, never a partial or null binding.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
