/*
 * Builds the password screen's view binding by finding six required child views in a fixed order
 * and failing when any is missing.
 */
package editpassword

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.components.EventInput
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfilePasswordBinding

/**
 * Binder class for loading the [FragmentSettingsEditProfilePasswordBinding] class
 */
object SettingsEditProfilePasswordBinder : (View) -> FragmentSettingsEditProfilePasswordBinding {
    /**
     * Each lookup runs only if the previous view was found. Before each lookup, missingId is moved
     * to that view, so a failure always reports the first view that was not found. For example, if
     * back and content exist but currentPassword does not, missingId stays at currentPassword and
     * nothing after it is looked up.
     */
    override fun invoke(view: View): FragmentSettingsEditProfilePasswordBinding {
        // Id of the view that is looked up last, reported when it is missing
        var missingId = R.id.back
        val id_back = ViewBindings.findChildViewById<EventActionButton>(view, R.id.back)
        if (id_back != null) {
            missingId = R.id.content
            val id_content = ViewBindings.findChildViewById<LinearLayout>(view, R.id.content)
            if (id_content != null) {
                missingId = R.id.currentPassword
                val id_current_password = ViewBindings.findChildViewById<EventInput>(view, R.id.currentPassword)
                if (id_current_password != null) {
                    missingId = R.id.loader
                    val id_loader = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loader)
                    if (id_loader != null) {
                        missingId = R.id.newPassword
                        val id_new_password = ViewBindings.findChildViewById<EventInput>(view, R.id.newPassword)
                        if (id_new_password != null) {
                            missingId = R.id.saveButton
                            val id_save_button = ViewBindings.findChildViewById<EventButton>(view, R.id.saveButton)
                            if (id_save_button != null) {
                                // The argument order differs from the lookup order and must match
                                // the binding constructor's parameters. The root must be a
                                // LinearLayout; any other type fails at the cast.
                                return FragmentSettingsEditProfilePasswordBinding(
                                    view as LinearLayout,
                                    id_content,
                                    id_loader,
                                    id_back,
                                    id_save_button,
                                    id_current_password,
                                    id_new_password
                                )
                            }
                        }
                    }
                }
            }
        }

        // We have an error, throw an exception with the name of the view.
        val missingName = view.resources.getResourceName(missingId)
        // getResourceName returns the full "package:id/name" form, so the message names the
        // missing view.
        throw NullPointerException("Missing required view with ID: $missingName")
    }
}
