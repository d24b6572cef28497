/*
 * Binds an already inflated race list bottom sheet view. invoke finds the recycler child and wraps
 * it with the root view in a RecyclerLayoutBinding. The constructor arguments are neither stored
 * nor read.
 */
package app.race

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.layouts.RecyclerLayoutBinding
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

// Function reference to the binding's bind(View), used to inflate the race list bottom sheet.
class RaceListBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function1<View, RecyclerLayoutBinding> {

    override fun invoke(view: View): RecyclerLayoutBinding {
        val recycler: RecyclerView? = ViewBindings.findChildViewById(view, R.id.recycler)
        // A missing recycler is reported with its resource name rather than a raw ID.
        if (recycler == null) {
            val name = view.resources.getResourceName(R.id.recycler)
            throw NullPointerException("Missing required view with ID: $name")
        }
        // The root view must be a LinearLayout or this cast throws ClassCastException.
        return RecyclerLayoutBinding(view as LinearLayout, recycler)
    }

    companion object {
        /**
         * One shared instance serves every caller; the descriptor strings passed here are
         * discarded by the constructor.
         */
        @JvmField
        val BIND = RaceListBinder(
            1,
            RecyclerLayoutBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentRaceListBottomSheetBinding;",
            0
        )
    }
}
