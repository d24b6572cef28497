/*
 * Builds the email-edit fragment's view binding from an inflated root by looking up each required
 * child in a fixed order: back, content, email, loader, saveButton. Each lookup runs only after
 * the previous one found a view. Before each lookup, id is set to that view's id, so the first
 * failure reports the missing view by resource name. A single shared INSTANCE serves callers that
 * take a (View) -> binding function.
 */
package editprofileemail

import androidx.viewbinding.ViewBindings

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import app.layouts.FragmentSettingsEditProfileEmailBinding
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.components.EventInput

class SettingsEditProfileEmailBinding(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : (View) -> FragmentSettingsEditProfileEmailBinding {

    override fun invoke(view: View): FragmentSettingsEditProfileEmailBinding {
        // Holds the id of the view being looked up, for the error message
        var id = R.id.back
        // If a view with this id exists but has another type, the cast throws ClassCastException
        // instead of reaching the missing-view error below.
        val back = ViewBindings.findChildViewById<View>(view, R.id.back) as EventActionButton?
        if (back != null) {
            id = com.davemorrissey.labs.subscaleview.R.id.content
            val content = ViewBindings.findChildViewById<View>(view, com.davemorrissey.labs.subscaleview.R.id.content) as LinearLayout?
            if (content != null) {
                id = R.id.email
                val email = ViewBindings.findChildViewById<View>(view, R.id.email) as EventInput?
                if (email != null) {
                    id = R.id.loader
                    val loader = ViewBindings.findChildViewById<View>(view, R.id.loader) as ProgressBar?
                    if (loader != null) {
                        id = R.id.saveButton
                        val saveButton = ViewBindings.findChildViewById<View>(view, R.id.saveButton) as EventButton?
                        if (saveButton != null) {
                            // All five children were found; the root itself must be a LinearLayout
                            // or this cast throws ClassCastException.
                            return FragmentSettingsEditProfileEmailBinding(
                                view as LinearLayout,
                                back,
                                content,
                                email,
                                loader,
                                saveButton
                            )
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. For example, if back and content exist but
        // email does not, id still holds R.id.email, so the message names the email view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * INSTANCE is the one shared binder; its constructor values describe the binding's bind(View)
     * method.
     */
    companion object {
        @JvmField
        val INSTANCE = SettingsEditProfileEmailBinding(
            /* arity=*/1,
            /* receiver=*/FragmentSettingsEditProfileEmailBinding::class.java,
            /* name=*/"bind",
            /* signatureDescriptor=*/"bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentSettingsEditProfileEmailBinding;",
            /* version=*/0,
        )
    }
}
