/*
 * Builds a FragmentProfileAnonymousBinding from an inflated view by looking up each required child
 * by ID with ViewBindings.findChildViewById and casting it to its widget type. The checks run in
 * order, and the first missing child aborts with a NullPointerException naming that ID. Only when
 * all lookups succeed is the binding constructed, with the root cast to ScrollView. Because it is
 * a (View) -> binding function object, it can be passed wherever such a factory is expected.
 */
package app.profile

import androidx.viewbinding.ViewBindings

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.FragmentProfileAnonymousBinding
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.rd.PageIndicatorView
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventActionTextButton
import nu.veldezo.event_core.components.EventButton

object ProfileBindingFactory : (View) -> FragmentProfileAnonymousBinding {
    override fun invoke(view: View): FragmentProfileAnonymousBinding {
        val findViewById = ViewBindings.findChildViewById<View>(view, R.id.createAccountButton) as EventButton?
        if (findViewById == null) {
            // getResourceName returns the full package:type/entry name, so the message ends in
            // something like ...:id/createAccountButton; it throws Resources.NotFoundException if
            // the ID is unknown.
            val resId = R.id.createAccountButton
            val resourceName = view.resources.getResourceName(resId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        val findViewById2 = ViewBindings.findChildViewById<View>(view, R.id.login) as EventActionTextButton?
        if (findViewById2 == null) {
            val resId = R.id.login
            val resourceName = view.resources.getResourceName(resId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        // The pager is looked up before the indicator, and the binding receives them in that same
        // order, pager then indicator.
        val findViewById4 = ViewBindings.findChildViewById<View>(view, R.id.pager) as ViewPager2?
        if (findViewById4 == null) {
            val resId = R.id.pager
            val resourceName = view.resources.getResourceName(resId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        val findViewById3 = ViewBindings.findChildViewById<View>(view, R.id.pagerIndicator) as PageIndicatorView?
        if (findViewById3 == null) {
            val resId = R.id.pagerIndicator
            val resourceName = view.resources.getResourceName(resId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        val findViewById5 = ViewBindings.findChildViewById<View>(view, R.id.settings) as EventActionButton?
        if (findViewById5 == null) {
            val resId = R.id.settings
            val resourceName = view.resources.getResourceName(resId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        val findViewById6 = ViewBindings.findChildViewById<View>(view, com.davemorrissey.labs.subscaleview.R.id.text) as TextView?
        if (findViewById6 == null) {
            val resId = com.davemorrissey.labs.subscaleview.R.id.text
            val resourceName = view.resources.getResourceName(resId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        val findViewById7 = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as LinearLayout?
        if (findViewById7 == null) {
            val resId = R.id.toolbar
            val resourceName = view.resources.getResourceName(resId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        // The root itself is not looked up, so a view that is not a ScrollView fails here with
        // ClassCastException even after all children were found. The argument order must match the
        // binding's constructor: create-account button, login, pager, indicator, settings,
        // toolbar.
        return FragmentProfileAnonymousBinding(view as ScrollView, findViewById, findViewById2, findViewById4, findViewById3, findViewById5, findViewById7)
    }
}
