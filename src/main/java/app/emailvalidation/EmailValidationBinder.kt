package app.emailvalidation

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.layouts.FragmentEmailValidationBinding
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventButton

class EmailValidationBinder :
    (View) -> FragmentEmailValidationBinding {

    /**
     * Views are looked up in a fixed order and the first missing one stops the search, so localId
     * names exactly the view that was absent.
     */
    override fun invoke(rootView: View): FragmentEmailValidationBinding {
        var localId = R.id.confirmButton

        // Every view is required; a null at any step falls through to the exception below instead
        // of building a partial binding.
        val confirmButton = b_2.o(localId, rootView) as EventButton?
        if (confirmButton != null) {
            localId = R.id.description

            val description = b_2.o(localId, rootView) as TextView?
            if (description != null) {
                localId = R.id.descriptionSpam

                val descriptionSpam = b_2.o(localId, rootView) as TextView?
                if (descriptionSpam != null) {
                    localId = R.id.dividerBottom

                    val dividerBottom = b_2.o(localId, rootView) as View?
                    if (dividerBottom != null) {
                        localId = R.id.dividerTop

                        val dividerTop = b_2.o(localId, rootView) as View?
                        if (dividerTop != null) {
                            localId = R.id.email

                            val email = b_2.o(localId, rootView) as TextView?
                            if (email != null) {
                                localId = R.id.emailHeader
                                // description, descriptionSpam and emailHeader are checked for
                                // presence but not passed to the binding, so a layout without them
                                // still fails here.
                                val emailHeader = b_2.o(localId, rootView) as TextView?
                                if (emailHeader != null) {
                                    localId = R.id.icon

                                    val icon = b_2.o(localId, rootView) as ImageView?
                                    if (icon != null) {
                                        localId = R.id.loader

                                        val loader = b_2.o(localId, rootView) as ProgressBar?
                                        if (loader != null) {
                                            localId = R.id.resendButton

                                            val resendButton = b_2.o(localId, rootView) as EventButton?
                                            if (resendButton != null) {
                                                localId = R.id.toolbar

                                                val toolbar = b_2.o(localId, rootView) as LinearLayout?
                                                if (toolbar != null) {
                                                    // The root must itself be a ConstraintLayout; any
                                                    // other root type throws ClassCastException rather
                                                    // than the missing-view error.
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


        // Reached only when a lookup returned null; the message carries the resource name of that
        // ID, not the number.
        val resourceName: String = rootView.resources.getResourceName(localId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
