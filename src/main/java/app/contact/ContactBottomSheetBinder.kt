/*
 * Builds a typed holder for a laid-out contact sheet by finding each required child view by ID and
 * passing them all to the binding's constructor. The lookups run one at a time in a fixed nested
 * order, and each is guarded by a null check, so the first view that is absent stops the chain. A
 * shared id variable records which lookup was tried last, and the closing throw reads it to name
 * the missing view. On success the root is cast to NestedScrollView and returned with every found
 * view.
 */
package app.contact

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.layouts.FragmentContactBottomSheetBinding
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventButton

/**
 * Holds no state and implements the function type, so the object itself can be passed wherever a
 * View-to-binding factory is expected; call it with the root of the inflated layout.
 */
object ContactBottomSheetBinder : (View) -> FragmentContactBottomSheetBinding {
    override fun invoke(
        rootView: View
    ): FragmentContactBottomSheetBinding {
        // This variable is overwritten before every lookup, so when the chain stops it still holds
        // the ID that failed; for example, if emailContainer is absent, id equals
        // R.id.emailContainer and the message names that view.
        var id: Int
        id = R.id.actionButton
        // The cast is to a nullable type, so a missing view becomes null and falls through to the
        // throw. A view that has this ID but a different class makes the cast throw
        // ClassCastException instead.
        val actionButton: EventButton? = ViewBindings.findChildViewById<View>(rootView, id) as EventButton?
        if (actionButton != null) {
            // Every lookup from here on is nested inside the previous check, so a view is searched
            // for only if all earlier ones were found. This view must be present even though none
            // of the later steps reads it.
            id = R.id.addressHeader
            val addressHeader: TextView? = ViewBindings.findChildViewById<View>(rootView, id) as TextView?
            if (addressHeader != null) {
                id = R.id.container
                val container: FrameLayout? = ViewBindings.findChildViewById<View>(rootView, id) as FrameLayout?
                if (container != null) {
                    // This ID is taken from the image library's R class rather than the app's, but
                    // the search still matches on its integer value among rootView's descendants.
                    id = com.davemorrissey.labs.subscaleview.R.id.content
                    val content: LinearLayout? = ViewBindings.findChildViewById<View>(rootView, id) as LinearLayout?
                    if (content != null) {
                        id = R.id.email
                        val email: TextView? = ViewBindings.findChildViewById<View>(rootView, id) as TextView?
                        if (email != null) {
                            id = R.id.emailContainer
                            val emailContainer: RelativeLayout? =
                                ViewBindings.findChildViewById<View>(rootView, id) as RelativeLayout?
                            if (emailContainer != null) {
                                id = R.id.imageEmail
                                val imageEmail: ImageView? =
                                    ViewBindings.findChildViewById<View>(rootView, id) as ImageView?
                                if (imageEmail != null) {
                                    id = R.id.imagePhone
                                    val imagePhone: ImageView? =
                                        ViewBindings.findChildViewById<View>(rootView, id) as ImageView?
                                    if (imagePhone != null) {
                                        id = R.id.loader
                                        val loader: ProgressBar? =
                                            ViewBindings.findChildViewById<View>(rootView, id) as ProgressBar?
                                        if (loader != null) {
                                            id = R.id.organization
                                            val organization: TextView? =
                                                ViewBindings.findChildViewById<View>(rootView, id) as TextView?
                                            if (organization != null) {
                                                id = R.id.phone
                                                val phone: TextView? =
                                                    ViewBindings.findChildViewById<View>(rootView, id) as TextView?
                                                if (phone != null) {
                                                    id = R.id.phoneContainer
                                                    val phoneContainer: RelativeLayout? =
                                                        ViewBindings.findChildViewById<View>(rootView, id) as RelativeLayout?
                                                    if (phoneContainer != null) {
                                                        id = R.id.postalcode
                                                        val postalcode: TextView? =
                                                            ViewBindings.findChildViewById<View>(rootView, id) as TextView?
                                                        if (postalcode != null) {
                                                            id = R.id.socialContainer
                                                            val socialContainer: LinearLayout? =
                                                                ViewBindings.findChildViewById<View>(rootView, id) as LinearLayout?
                                                            if (socialContainer != null) {
                                                                id = R.id.socialHeader
                                                                val socialHeader: TextView? =
                                                                    ViewBindings.findChildViewById<View>(rootView, id) as TextView?
                                                                if (socialHeader != null) {
                                                                    id = R.id.street
                                                                    val street: TextView? =
                                                                        ViewBindings.findChildViewById<View>(rootView, id) as TextView?
                                                                    if (street != null) {
                                                                        // Like content above, this ID comes from the
                                                                        // library's R class; it is the last lookup, so only
                                                                        // a missing text view reports this ID.
                                                                        id = com.davemorrissey.labs.subscaleview.R.id.text
                                                                        val text: TextView? =
                                                                            ViewBindings.findChildViewById<View>(rootView, id) as TextView?
                                                                        if (text != null) {
                                                                            // Arguments are positional and must follow the
                                                                            // binding constructor's parameter order. Every view
                                                                            // is non-null at this point. A root that is not a
                                                                            // NestedScrollView throws ClassCastException here.
                                                                            return FragmentContactBottomSheetBinding(
                                                                                rootView as NestedScrollView,
                                                                                actionButton,
                                                                                container,
                                                                                content,
                                                                                email,
                                                                                emailContainer,
                                                                                imageEmail,
                                                                                imagePhone,
                                                                                loader,
                                                                                organization,
                                                                                phone,
                                                                                phoneContainer,
                                                                                postalcode,
                                                                                socialContainer,
                                                                                socialHeader,
                                                                                street,
                                                                                text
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the failing ID into
        // its full package:type/name form, and it throws Resources.NotFoundException if the ID has
        // no resource behind it.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                rootView.getResources().getResourceName(id)
            )
        )
    }
}
