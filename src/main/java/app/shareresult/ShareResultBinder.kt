/*
 * Builds the share-result screen's view binding from its inflated root. It checks the required
 * children in this order: back, pager, selfieButton, shareButton, tabLayout and toolbar. It throws
 * on the first one that is missing.
 */
package app.shareresult

import android.view.View
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.FragmentShareResultBinding

object ShareResultBinder : (View) -> FragmentShareResultBinding {
    override fun invoke(p0: View): FragmentShareResultBinding {
        // id tracks the child being checked so the exception names it; e.g. a layout lacking only
        // the toolbar reports the toolbar's resource name.
        var id = R.id.back
        val back = ViewBindings.findChildViewById<View>(p0, R.id.back) as EventActionButton?
        if (back != null) {
            // The root is cast only after back is found, so a root that is not a ConstraintLayout
            // throws ClassCastException instead of the missing-view message.
            val layout = p0 as ConstraintLayout
            id = R.id.pager
            val pager = ViewBindings.findChildViewById<View>(p0, R.id.pager) as ViewPager2?
            if (pager != null) {
                id = R.id.selfieButton
                val selfieButton = ViewBindings.findChildViewById<View>(p0, R.id.selfieButton) as EventButton?
                if (selfieButton != null) {
                    id = R.id.shareButton
                    val shareButton = ViewBindings.findChildViewById<View>(p0, R.id.shareButton) as EventButton?
                    if (shareButton != null) {
                        id = R.id.tabLayout
                        val tabLayout = ViewBindings.findChildViewById<View>(p0, R.id.tabLayout) as ComposeView?
                        if (tabLayout != null) {
                            id = R.id.toolbar
                            // toolbar is required, but it is not kept in the binding.
                            if (ViewBindings.findChildViewById<View>(p0, R.id.toolbar) as LinearLayout? != null) {
                                // The root layout is passed twice: once as the binding root and
                                // again in a second layout slot.
                                return FragmentShareResultBinding(layout, back, layout, pager, selfieButton, shareButton, tabLayout)
                            }
                        }
                    }
                }
            }
        }
        // Only reached when one of the lookups returned null.
        val resourceName = p0.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
