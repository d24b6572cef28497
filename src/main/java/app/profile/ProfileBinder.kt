/*
 * Builds the profile host binding. A fragment container, a loading indicator and a loading overlay
 * must all exist under the root, which must itself be a FrameLayout, and the first missing ID
 * throws a NullPointerException naming it.
 */
package app.profile

import androidx.viewbinding.ViewBindings

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.FragmentContainerView
import app.layouts.FrameProgressBinding
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

object ProfileBinder : Function1<View, FrameProgressBinding> {
    override fun invoke(p0: View): FrameProgressBinding {
        val fragmentContainer = ViewBindings.findChildViewById<View>(p0, R.id.fragmentContainer) as FragmentContainerView?
        if (fragmentContainer == null) {
            val resName = p0.resources.getResourceName(R.id.fragmentContainer)
            throw NullPointerException("Missing required view with ID: ".plus(resName))
        } else {
            val loadingIndicator = ViewBindings.findChildViewById<View>(p0, R.id.loadingIndicator) as ProgressBar?
            if (loadingIndicator == null) {
                val resName = p0.resources.getResourceName(R.id.loadingIndicator)
                throw NullPointerException("Missing required view with ID: ".plus(resName))
            } else {
                // The view with the ID loadingOverlay is held as overlayFrame and becomes the
                // third constructor argument.
                val overlayFrame = ViewBindings.findChildViewById<View>(p0, R.id.loadingOverlay) as FrameLayout?
                return if (overlayFrame == null) {
                    val resName = p0.resources.getResourceName(R.id.loadingOverlay)
                    throw NullPointerException("Missing required view with ID: ".plus(resName))
                } else {
                    // The inner return leaves invoke directly, so the outer return-if only ever
                    // ends by throwing. The root cast throws ClassCastException when the top view
                    // is not a FrameLayout, even after all three children were found.
                    return FrameProgressBinding(
                        (p0 as FrameLayout),
                        loadingIndicator,
                        overlayFrame
                    )
                }
            }
        }
    }
}
