/*
 * Looks up the back button, content layout and recycler in that order, and wraps them with the
 * root LinearLayout in a SettingsFeaturesBinding. The id variable follows the lookup in progress,
 * so the thrown message names the first required child that is absent.
 */
package app.settings.ui

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.layouts.SettingsFeaturesBinding
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventActionButton

// Binds the settings features layout; a missing child view fails with its resource name.
object SettingsFeaturesBinder : (View) -> SettingsFeaturesBinding {
    override fun invoke(view: View): SettingsFeaturesBinding {
        // id is moved forward before each lookup; on failure it still holds the id whose view came
        // back null.
        var id = R.id.back
        val back = ViewBindings.findChildViewById<View>(view, R.id.back) as EventActionButton?
        if (back != null) {
            // This content id comes from the subsampling-scale-view library's R class, not the
            // app's own.
            id = com.davemorrissey.labs.subscaleview.R.id.content
            val content = ViewBindings.findChildViewById<View>(view, com.davemorrissey.labs.subscaleview.R.id.content) as LinearLayout?
            if (content != null) {
                id = R.id.recycler
                val recycler = ViewBindings.findChildViewById<View>(view, R.id.recycler) as RecyclerView?
                if (recycler != null) {
                    // The root is cast to LinearLayout, so a root of another type throws
                    // ClassCastException instead of the missing-view error.
                    return SettingsFeaturesBinding(view as LinearLayout, back, content, recycler)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
