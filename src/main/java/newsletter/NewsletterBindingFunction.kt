/*
 * Binds the newsletter bottom sheet's views from an inflated root, checking required children in a
 * fixed order: container, description, image, loader, signUpButton, skipButton, title. Each lookup
 * happens only after the previous one succeeded. Before each lookup, id is updated so that, on the
 * first null, the thrown message carries that view's resource name. The image is checked for
 * presence but not kept in the resulting binding, and the root is cast to NestedScrollView. One
 * shared INSTANCE serves callers that need a (View) -> binding function.
 */
package newsletter

import androidx.viewbinding.ViewBindings

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.layouts.FragmentNewsletterBottomSheetBinding
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventButton

class NewsletterBindingFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : (View) -> FragmentNewsletterBottomSheetBinding {

    override fun invoke(view: View): FragmentNewsletterBottomSheetBinding {
        // Holds the id of the view being looked up, for the error message
        var id = R.id.container
        val container = ViewBindings.findChildViewById<View>(view, R.id.container) as ConstraintLayout?
        if (container != null) {
            id = R.id.description
            // description is a ComposeView; NewsletterObserver later sets its content to the
            // styled description text.
            val description = ViewBindings.findChildViewById<View>(view, R.id.description) as ComposeView?
            if (description != null) {
                id = com.davemorrissey.labs.subscaleview.R.id.image
                // The image only gates the chain: when absent, the error names the image id; when
                // present, the view is not stored anywhere.
                if (ViewBindings.findChildViewById<View>(view, com.davemorrissey.labs.subscaleview.R.id.image) as ImageView? != null) {
                    id = R.id.loader
                    val loader = ViewBindings.findChildViewById<View>(view, R.id.loader) as ProgressBar?
                    if (loader != null) {
                        id = R.id.signUpButton
                        val signUpButton = ViewBindings.findChildViewById<View>(view, R.id.signUpButton) as EventButton?
                        if (signUpButton != null) {
                            id = R.id.skipButton
                            val skipButton = ViewBindings.findChildViewById<View>(view, R.id.skipButton) as EventButton?
                            if (skipButton != null) {
                                id = com.davemorrissey.labs.subscaleview.R.id.title
                                val title = ViewBindings.findChildViewById<View>(view, com.davemorrissey.labs.subscaleview.R.id.title) as TextView?
                                if (title != null) {
                                    // All seven lookups succeeded; the root must be a
                                    // NestedScrollView or this cast throws ClassCastException.
                                    return FragmentNewsletterBottomSheetBinding(
                                        view as NestedScrollView,
                                        container,
                                        description,
                                        loader,
                                        signUpButton,
                                        skipButton,
                                        title
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if container and description are found but the image is missing, id still holds
        // the image id, so the message ends with that resource's name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmField
        val INSTANCE = NewsletterBindingFunction(
            /* arity=*/1,
            /* receiver=*/FragmentNewsletterBottomSheetBinding::class.java,
            /* name=*/"bind",
            /* signatureDescriptor=*/"bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentNewsletterBottomSheetBinding;",
            /* version=*/0,
        )
    }
}
