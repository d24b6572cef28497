/*
 * Builds the shortcut detail bottom sheet binding from an inflated view by finding its seven child
 * views by id and wrapping them together with the root. Each lookup must succeed before the next
 * one runs. The first missing view aborts the build with a NullPointerException naming its
 * resource, and the root must be a NestedScrollView.
 */
package app.shortcut

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.layouts.FragmentShortcutDetailBottomSheetBinding
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventButton

object ShortcutDetailBinder {

    /**
     * i always holds the id of the view being looked up, so getResourceName in the final throw
     * reports exactly the view that was not found. For example, a layout without a loader reports
     * the loader id.
     */
    fun bind(view: View): FragmentShortcutDetailBottomSheetBinding {
        var i = R.id.actionButton
        val button = ViewBindings.findChildViewById<View>(view, R.id.actionButton) as EventButton?
        if (button != null) {
            i = R.id.container
            val layout = ViewBindings.findChildViewById<View>(view, R.id.container) as FrameLayout?
            if (layout != null) {
                i = com.davemorrissey.labs.subscaleview.R.id.content
                val layout1 = ViewBindings.findChildViewById<View>(view, com.davemorrissey.labs.subscaleview.R.id.content) as LinearLayout?
                if (layout1 != null) {
                    i = R.id.loader
                    val bar = ViewBindings.findChildViewById<View>(view, R.id.loader) as ProgressBar?
                    if (bar != null) {
                        i = R.id.shareButton
                        val button1 = ViewBindings.findChildViewById<View>(view, R.id.shareButton) as EventButton?
                        if (button1 != null) {
                            i = com.davemorrissey.labs.subscaleview.R.id.text
                            val view1 = ViewBindings.findChildViewById<View>(view, com.davemorrissey.labs.subscaleview.R.id.text) as TextView?
                            if (view1 != null) {
                                i = com.davemorrissey.labs.subscaleview.R.id.title
                                val view2 = ViewBindings.findChildViewById<View>(view, com.davemorrissey.labs.subscaleview.R.id.title) as TextView?
                                if (view2 != null) {
                                    // All seven children are non-null at this point; the root cast
                                    // throws ClassCastException if the layout's root is not a
                                    // NestedScrollView.
                                    return FragmentShortcutDetailBottomSheetBinding(view as NestedScrollView, button, layout, layout1, bar, button1, view1, view2)
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(i))
    }
}
