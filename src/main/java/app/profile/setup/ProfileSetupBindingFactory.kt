/*
 * Builds a ProfileSetupLayoutBinding from an inflated root view by looking up five child views by
 * ID, casting each to its widget type and passing them with the root to the binding's constructor.
 * The lookups run in a fixed order, and the first one that returns null stops the build with a
 * NullPointerException that names the missing resource.
 */
package app.profile.setup

import androidx.viewbinding.ViewBindings

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.layouts.ProfileSetupLayoutBinding
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.rd.PageIndicatorView
import nu.veldezo.event_core.components.EventActionButton

object ProfileSetupBindingFactory :
    Function1<View, ProfileSetupLayoutBinding> {

    override fun invoke(p1: View): ProfileSetupLayoutBinding {
        val res = p1
        val id = R.id.back
        // A view that has this ID but a different class fails the cast with a ClassCastException,
        // not the NullPointerException below.
        val back = ViewBindings.findChildViewById<View>(res, id) as EventActionButton? ?: throw NullPointerException(
            "Missing required view with ID: " + res.resources.getResourceName(id)
        )
        val id2 = R.id.pager
        val pager = ViewBindings.findChildViewById<View>(res, id2) as ViewPager2? ?: throw NullPointerException(
            "Missing required view with ID: " + res.resources.getResourceName(id2)
        )
        val id3 = R.id.pagerIndicator
        val pagerIndicator =
            ViewBindings.findChildViewById<View>(res, id3) as PageIndicatorView? ?: throw NullPointerException(
                "Missing required view with ID: " + res.resources.getResourceName(id3)
            )
        val id4 = R.id.startNumberInfo
        val startNumberInfo = ViewBindings.findChildViewById<View>(res, id4) as EventActionButton?
            ?: throw NullPointerException(
                "Missing required view with ID: " + res.resources.getResourceName(id4)
            )
        val id5 = R.id.toolbar
        val toolbar = ViewBindings.findChildViewById<View>(res, id5) as FrameLayout? ?: throw NullPointerException(
            "Missing required view with ID: " + res.resources.getResourceName(id5)
        )
        // The root itself must be a ConstraintLayout; any other type throws a ClassCastException
        // here, after all five children were found.
        return ProfileSetupLayoutBinding(
            res as ConstraintLayout,
            back,
            pager,
            pagerIndicator,
            startNumberInfo,
            toolbar,
        )
    }
}
