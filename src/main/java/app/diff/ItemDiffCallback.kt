package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.countrylist.ExpandingContinent
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.data.model.Race

/**
 * Item comparison for the event discovery lists; kind picks the list: 3 is the country list
 * (continent rows and country rows), 5 the races of the event detail sheet.
 */
class ItemDiffCallback<T : Any>(
    val kind: Int,
) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return when (kind) {
            3 -> when {
                oldItem is ExpandingContinent && newItem is ExpandingContinent -> oldItem.continent == newItem.continent
                oldItem is CountryCount && newItem is CountryCount -> oldItem.country.alpha2 == newItem.country.alpha2
                else -> false
            }
            5 -> (oldItem as Race).id == (newItem as Race).id
            else -> oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return when (kind) {
            3 -> if (oldItem is ExpandingContinent && newItem is ExpandingContinent) {
                oldItem.expanded == newItem.expanded && oldItem.countries == newItem.countries
            } else {
                oldItem == newItem
            }
            else -> oldItem == newItem
        }
    }
}
