package app.profile

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.FragmentProfileAnonymousBinding
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.rd.PageIndicatorView
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventActionTextButton
import nu.veldezo.event_core.components.EventButton

/**
 * Binds the anonymous profile layout and fails fast when any required view is absent.
 */
object ProfileBindingFactory : (View) -> FragmentProfileAnonymousBinding {
    override fun invoke(view: View): FragmentProfileAnonymousBinding {
        // Each lookup throws a NullPointerException naming the missing resource id, so a layout
        // mismatch reports exactly which view is missing.
        val findViewById = b_2.o(R.id.createAccountButton, view) as EventButton?
        if (findViewById == null) {
            val resId = R.id.createAccountButton
            val resourceName = view.resources.getResourceName(resId)
            throw NullPointerException("Missing required view with ID: ".concat(resourceName))
        }

        val findViewById2 = b_2.o(R.id.login, view) as EventActionTextButton?
        if (findViewById2 == null) {
            val resId = R.id.login
            val resourceName = view.resources.getResourceName(resId)
            throw NullPointerException("Missing required view with ID: ".concat(resourceName))
        }

        val findViewById4 = b_2.o(R.id.pager, view) as ViewPager2?
        if (findViewById4 == null) {
            val resId = R.id.pager
            val resourceName = view.resources.getResourceName(resId)
            throw NullPointerException("Missing required view with ID: ".concat(resourceName))
        }

        val findViewById3 = b_2.o(R.id.pagerIndicator, view) as PageIndicatorView?
        if (findViewById3 == null) {
            val resId = R.id.pagerIndicator
            val resourceName = view.resources.getResourceName(resId)
            throw NullPointerException("Missing required view with ID: ".concat(resourceName))
        }

        val findViewById5 = b_2.o(R.id.settings, view) as EventActionButton?
        if (findViewById5 == null) {
            val resId = R.id.settings
            val resourceName = view.resources.getResourceName(resId)
            throw NullPointerException("Missing required view with ID: ".concat(resourceName))
        }

        // This id belongs to the subscaleview library's R class, so the layout must use that
        // shared id.
        val findViewById6 = b_2.o(com.davemorrissey.labs.subscaleview.R.id.text, view) as TextView?
        if (findViewById6 == null) {
            val resId = com.davemorrissey.labs.subscaleview.R.id.text
            // getResourceName would itself throw if the id had no resource, replacing this
            // message.
            val resourceName = view.resources.getResourceName(resId)
            throw NullPointerException("Missing required view with ID: ".concat(resourceName))
        }

        // The text view is checked as required here but is not passed to the binding.
        val findViewById7 = b_2.o(R.id.toolbar, view) as LinearLayout?
        if (findViewById7 == null) {
            val resId = R.id.toolbar
            val resourceName = view.resources.getResourceName(resId)
            throw NullPointerException("Missing required view with ID: ".concat(resourceName))
        }

        // The root must be a ScrollView or this cast throws ClassCastException. Note the argument
        // order: pager comes before pagerIndicator.
        return FragmentProfileAnonymousBinding(view as ScrollView, findViewById, findViewById2, findViewById4, findViewById3, findViewById5, findViewById7)
    }
}
