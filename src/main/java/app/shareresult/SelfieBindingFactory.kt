/*
 * Builds the selfie page view binding from an inflated root view. It looks up each required child
 * in turn and stops at the first one absent, so the root must already hold all five children
 * before this runs.
 */
package app.shareresult

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.databinding.FragmentShareResultSelfiePageBinding

object SelfieBindingFactory : (View) -> FragmentShareResultSelfiePageBinding {
    override fun invoke(p0: View): FragmentShareResultSelfiePageBinding {
        // id always holds the child being checked, so the error below names the first missing one;
        // e.g. if map and mapCard exist but overlayImage is absent, the message names
        // overlayImage.
        var id = R.id.map
        val map = ViewBindings.findChildViewById<View>(p0, R.id.map) as FragmentContainerView?
        if (map != null) {
            id = R.id.mapCard
            // mapCard must exist, but it is only checked and is not passed to the binding.
            if (ViewBindings.findChildViewById<View>(p0, R.id.mapCard) as CardView? != null) {
                id = R.id.overlayImage
                val overlayImage = ViewBindings.findChildViewById<View>(p0, R.id.overlayImage) as ImageView?
                if (overlayImage != null) {
                    id = R.id.raceLoader
                    val raceLoader = ViewBindings.findChildViewById<View>(p0, R.id.raceLoader) as ProgressBar?
                    if (raceLoader != null) {
                        id = R.id.raceLoadingOverlay
                        val raceLoadingOverlay = ViewBindings.findChildViewById<View>(p0, R.id.raceLoadingOverlay) as FrameLayout?
                        if (raceLoadingOverlay != null) {
                            // The root is cast to ConstraintLayout, so a root of another type
                            // fails with ClassCastException, not with the missing-view message.
                            return FragmentShareResultSelfiePageBinding(p0 as ConstraintLayout, map, overlayImage, raceLoader, raceLoadingOverlay)
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null; the name comes from the id of the last lookup
        // tried.
        val resourceName = p0.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
