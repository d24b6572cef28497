package app.listeners

import android.view.ViewGroup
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
     * Built once per holder from every ISO country code and sorted by code, so the menu order is
     * stable between clicks.
     */
    val countries = Locale.getISOCountries().map {
        CountryFactory.fromCode(it)
    }.sortedBy {
        it.alpha2
    }

    /**
     * Turning off parent-hierarchy animation keeps layout changes in these views from animating
     * their parents.
     */
    init {
        (binding.trailingView as ViewGroup).layoutTransition.setAnimateParentHierarchy(false)
        (binding.tertiaryView as ViewGroup).layoutTransition.setAnimateParentHierarchy(false)
    }

}
