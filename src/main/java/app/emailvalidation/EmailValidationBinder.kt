/*
 * Builds the email-validation screen's view binding from an inflated root view. Each required
 * child is looked up by id in a fixed order, and the first one missing ends the search with an
 * exception that names it. Only when every lookup succeeds is the root cast to ConstraintLayout
 * and the found views handed to the FragmentEmailValidationBinding constructor.
 */
package app.emailvalidation

import androidx.viewbinding.ViewBindings

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.layouts.FragmentEmailValidationBinding
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventButton

class EmailValidationBinder :
    (View) -> FragmentEmailValidationBinding {

    /**
     * localId is reassigned just before each lookup, so after a failed lookup it still holds that
     * view's id. All eleven ids, from confirmButton through toolbar, must resolve before anything
     * is returned.
     */
    override fun invoke(rootView: View): FragmentEmailValidationBinding {
        var localId = R.id.confirmButton

        // A null result means no view under rootView carries the id. A view that exists but has
        // another type fails the cast with ClassCastException and never reaches the message at the
        // end.
        val confirmButton = ViewBindings.findChildViewById<View>(rootView, localId) as EventButton?
        if (confirmButton != null) {
            localId = R.id.description

            val description = ViewBindings.findChildViewById<View>(rootView, localId) as TextView?
            if (description != null) {
                localId = R.id.descriptionSpam

                val descriptionSpam = ViewBindings.findChildViewById<View>(rootView, localId) as TextView?
                if (descriptionSpam != null) {
                    localId = R.id.dividerBottom

                    val dividerBottom = ViewBindings.findChildViewById<View>(rootView, localId) as View?
                    if (dividerBottom != null) {
                        localId = R.id.dividerTop

                        val dividerTop = ViewBindings.findChildViewById<View>(rootView, localId) as View?
                        if (dividerTop != null) {
                            localId = R.id.email

                            val email = ViewBindings.findChildViewById<View>(rootView, localId) as TextView?
                            if (email != null) {
                                localId = R.id.emailHeader
                                // emailHeader, like description and descriptionSpam, is checked
                                // here only for presence, and a null stops the chain the same way
                                // as for any other view.
                                val emailHeader = ViewBindings.findChildViewById<View>(rootView, localId) as TextView?
                                if (emailHeader != null) {
                                    localId = R.id.icon

                                    val icon = ViewBindings.findChildViewById<View>(rootView, localId) as ImageView?
                                    if (icon != null) {
                                        localId = R.id.loader

                                        val loader = ViewBindings.findChildViewById<View>(rootView, localId) as ProgressBar?
                                        if (loader != null) {
                                            localId = R.id.resendButton

                                            val resendButton = ViewBindings.findChildViewById<View>(rootView, localId) as EventButton?
                                            if (resendButton != null) {
                                                localId = R.id.toolbar

                                                val toolbar = ViewBindings.findChildViewById<View>(rootView, localId) as LinearLayout?
                                                if (toolbar != null) {
                                                    // The root itself must be a ConstraintLayout,
                                                    // otherwise this cast throws even though every child
                                                    // was found.
                                                    return FragmentEmailValidationBinding(
                                                        rootView as ConstraintLayout,
                                                        confirmButton,
                                                        dividerBottom,
                                                        dividerTop,
                                                        email,
                                                        icon,
                                                        loader,
                                                        resendButton,
                                                        toolbar
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }


        // This is reached only when some lookup returned null. For example, with dividerTop
        // missing, localId is still R.id.dividerTop, so the message ends with that id's full
        // resource name, of the form package:id/dividerTop.
        val resourceName: String = rootView.resources.getResourceName(localId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
