/*
 * Builds the binding for the appearance settings screen from its inflated root view by finding
 * three required children in turn: an EventInput, an EventActionButton and a LinearLayout. Each
 * lookup runs only after the one before it succeeds. The first missing view stops the search and
 * is named in the thrown exception.
 */
package app.settings.appearance

import androidx.viewbinding.ViewBindings

import android.view.View
import android.widget.LinearLayout
import com.davemorrissey.labs.subscaleview.R
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R as AppR
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventInput
import nu.veldezo.event_core.databinding.FragmentSettingsAppearanceBinding

object AppearanceBindingFactory:(View)->FragmentSettingsAppearanceBinding {
    override fun invoke(p0:View):FragmentSettingsAppearanceBinding {
        // id of the view being looked up, reported if it is missing
        var id=AppR.id.appearance
        val input=ViewBindings.findChildViewById<View>(p0, AppR.id.appearance) as EventInput?
        if(input!=null) {
            id=AppR.id.back
            val button=ViewBindings.findChildViewById<View>(p0, AppR.id.back) as EventActionButton?
            if(button!=null) {
                id=R.id.content
                val layout=ViewBindings.findChildViewById<View>(p0, R.id.content) as LinearLayout?
                if(layout!=null) {
                    // The root itself must be a LinearLayout, or this cast throws
                    // ClassCastException even though all three children were found.
                    return FragmentSettingsAppearanceBinding(p0 as LinearLayout, input, button, layout)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(p0.resources.getResourceName(id)))
    }
}
