/*
 * A RecyclerView view holder for the country row of a filter list. It wraps an EventItemBinding
 * and a FilterActionHandler callback, and builds its own list of countries when it is created.
 * create inflates the row layout and packs the found views into the binding.
 * CountryMenuClickListener later reads the countries, the binding's views and the callback to show
 * the picker or to clear the choice.
 */
package app.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import androidx.recyclerview.widget.RecyclerView
import app.layouts.EventItemBinding
import countries.CountryFactory
import app.filter.FilterActionHandler
import java.util.Locale

class CountryFilterHolder(
    val binding: EventItemBinding,
    val callback: FilterActionHandler
) : RecyclerView.ViewHolder(binding.rootLayout) {

    /**
     * Each holder builds this list from every code Locale.getISOCountries returns, mapped through
     * CountryFactory. The list is sorted by alpha2, so it follows code order rather than the order
     * of the displayed names.
     */
    val countries = Locale.getISOCountries().map {
        CountryFactory.fromCode(it)
    }.sortedBy {
        it.alpha2
    }

    /**
     * Turns off parent-hierarchy animation on the layout transitions of the trailing and tertiary
     * views. Both views must be ViewGroups whose layoutTransition is already set; the cast fails
     * at construction for any other view type.
     */
    init {
        (binding.trailingView as ViewGroup).layoutTransition.setAnimateParentHierarchy(false)
        (binding.tertiaryView as ViewGroup).layoutTransition.setAnimateParentHierarchy(false)
    }

    companion object {
        /**
         * The country row of the events filter (EventItemBinding's LinearLayout form): the country
         * field, its icon and clear icon, inflated into [parent].
         */
        fun create(parent: ViewGroup, callback: FilterActionHandler): CountryFilterHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_event_filter_country, parent, false)
            val binding = EventItemBinding(
                view as LinearLayout,
                view.findViewById<ImageView>(R.id.iconImageView),
                view.findViewById<EditText>(R.id.countryText),
                view.findViewById<ImageView>(R.id.clearIconImageView),
                view.findViewById<RelativeLayout>(R.id.countryInputContainer),
                view.findViewById<LinearLayout>(R.id.countryContent),
            )
            return CountryFilterHolder(binding, callback)
        }
    }
}
