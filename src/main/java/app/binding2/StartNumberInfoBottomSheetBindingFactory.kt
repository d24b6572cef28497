/*
 * Builds a NestedScrollBinding from an inflated bottom sheet by finding its container and
 * description views and checking that a title view exists. If any of them is absent, it fails with
 * the resource name of the first view not found.
 */
package app.binding2

import androidx.viewbinding.ViewBindings

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.layouts.NestedScrollBinding
import com.davemorrissey.labs.subscaleview.R as SubscaleR
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

// Binds the start number info bottom sheet; the title view must be present but is not kept.
object StartNumberInfoBottomSheetBindingFactory : (View) -> NestedScrollBinding {
    override fun invoke(view: View): NestedScrollBinding {
        // missingId is moved forward before each lookup, so the exception names the first absent
        // view; for example, a found container with no description reports R.id.description.
        var missingId = R.id.container
        val container = ViewBindings.findChildViewById<View>(view, R.id.container) as LinearLayout?
        if (container != null) {
            missingId = R.id.description
            val description = ViewBindings.findChildViewById<View>(view, R.id.description) as TextView?
            if (description != null) {
                missingId = SubscaleR.id.title
                if (ViewBindings.findChildViewById<View>(view, SubscaleR.id.title) as TextView? != null) {
                    return NestedScrollBinding(view as NestedScrollView, container, description)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
