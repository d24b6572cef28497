/*
 * Builds a FragmentSettingsUnitsBinding from an inflated view by finding the back button, content
 * layout and recycler in that order. The first one that is missing stops the lookup with an
 * exception naming that view.
 */
package settings

import androidx.viewbinding.ViewBindings

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.layouts.FragmentSettingsUnitsBinding
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventActionButton

object UnitsBindingFunction : (View) -> FragmentSettingsUnitsBinding {
    override operator fun invoke(view: View): FragmentSettingsUnitsBinding {
        // id always holds the view being looked up, so the error below names the first one not
        // found.
        var id = R.id.back
        val back = ViewBindings.findChildViewById<View>(view, R.id.back) as EventActionButton?
        if (back != null) {
            id = com.davemorrissey.labs.subscaleview.R.id.content
            val content = ViewBindings.findChildViewById<View>(view, com.davemorrissey.labs.subscaleview.R.id.content) as LinearLayout?
            if (content != null) {
                id = R.id.recycler
                val recycler = ViewBindings.findChildViewById<View>(view, R.id.recycler) as RecyclerView?
                if (recycler != null) {
                    // The root is cast to LinearLayout, and any other root type fails here.
                    return FragmentSettingsUnitsBinding(view as LinearLayout, back, content, recycler)
                }
            }
        }
        // For example, with back found but content missing, id is still the content id, and the
        // message names content.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
