package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.countrylist.CountryListBinder
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventActionButton

/**
 * Binding of fragment_country_list: the toolbar with its close button over the continent list.
 */
class FragmentCountryListBinding(
    @JvmField val rootLayout: ConstraintLayout,
    @JvmField val close: EventActionButton,
    @JvmField val recycler: RecyclerView,
    @JvmField val toolbar: LinearLayout,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootLayout

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentCountryListBinding = CountryListBinder.BINDER.invoke(view)

        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): FragmentCountryListBinding {
            val view = inflater.inflate(R.layout.fragment_country_list, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }
    }
}
