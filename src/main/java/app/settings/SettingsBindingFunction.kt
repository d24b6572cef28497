/*
 * Builds a FragmentSettingsBinding from the inflated settings layout by looking up five required
 * child views in a fixed order: back, content, loadingIndicator, loadingOverlay, recycler. The
 * nested ifs stop at the first lookup that returns null, and the exception then names that view's
 * resource. The shared BINDER instance can be passed wherever a (View) -> FragmentSettingsBinding
 * is expected.
 */
package app.settings

import androidx.viewbinding.ViewBindings

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import databinding.FragmentSettingsBinding
import nu.veldezo.event_core.components.EventActionButton

/**
 * Function reference to FragmentSettingsBinding.bind(View): looks up the
 * required child views and fails with the missing view's resource name.
 */
class SettingsBindingFunction : (View) -> FragmentSettingsBinding {

    override fun invoke(view: View): FragmentSettingsBinding {
        // id is set before each lookup, so at the throw it holds the first missing one; for
        // example, with back and content present but no loadingIndicator, the message names
        // R.id.loadingIndicator.
        var id = R.id.back
        val back = ViewBindings.findChildViewById<View>(view, R.id.back) as EventActionButton?
        if (back != null) {
            // This id comes from the subsampling-scale-view library's R class, not the app's own.
            id = com.davemorrissey.labs.subscaleview.R.id.content
            val content = ViewBindings.findChildViewById<View>(view, com.davemorrissey.labs.subscaleview.R.id.content) as LinearLayout?
            if (content != null) {
                id = R.id.loadingIndicator
                val loadingIndicator = ViewBindings.findChildViewById<View>(view, R.id.loadingIndicator) as ProgressBar?
                if (loadingIndicator != null) {
                    id = R.id.loadingOverlay
                    val loadingOverlay = ViewBindings.findChildViewById<View>(view, R.id.loadingOverlay) as FrameLayout?
                    if (loadingOverlay != null) {
                        id = R.id.recycler
                        val recycler = ViewBindings.findChildViewById<View>(view, R.id.recycler) as RecyclerView?
                        if (recycler != null) {
                            // The root view is cast to FrameLayout, so a root of another type
                            // fails with ClassCastException rather than this method's own
                            // exception.
                            return FragmentSettingsBinding(
                                view as FrameLayout,
                                back,
                                content,
                                loadingIndicator,
                                loadingOverlay,
                                recycler
                            )
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its package:type/entry name for the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmField
        val BINDER = SettingsBindingFunction()
    }
}
