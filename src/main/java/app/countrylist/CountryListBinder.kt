/*
 * Builds a FragmentCountryListBinding from an already inflated fragment root by finding its close
 * button, recycler and toolbar children and casting the root to ConstraintLayout. It is a plain
 * function object with no fields, and BINDER offers one shared instance.
 */
package app.countrylist

import androidx.viewbinding.ViewBindings
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.databinding.FragmentCountryListBinding

public class CountryListBinder : Function1<View, FragmentCountryListBinding> {

    override fun invoke(view: View): FragmentCountryListBinding {
        // id follows each lookup, so if close and recycler exist but toolbar does not, the thrown
        // message names toolbar.
        var id = R.id.close
        val close = ViewBindings.findChildViewById<View>(view, R.id.close) as EventActionButton?
        if (close != null) {
            id = R.id.recycler
            val recycler = ViewBindings.findChildViewById<View>(view, R.id.recycler) as RecyclerView?
            if (recycler != null) {
                id = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as LinearLayout?
                if (toolbar != null) {
                    return FragmentCountryListBinding(
                        rootLayout = view as ConstraintLayout,
                        close = close,
                        recycler = recycler,
                        toolbar = toolbar,
                    )
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        val resourceName = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    public companion object {
        public val BINDER: CountryListBinder = CountryListBinder()
    }
}
