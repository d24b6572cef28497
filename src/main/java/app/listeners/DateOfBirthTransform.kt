package app.listeners

import android.view.View
import app.overview.adapter.SportCountAdapter
import app.screen.ScrollableListViewHolder
import app.screen.SectionViewHolder
import databinding.StartupCallback
import filter.FilterViewHolder
import nu.veldezo.event_core.data.model.SportCount
import selfie.action.SelfieActionAdapter

/**
 * One callback class for several lists; [kind] selects the branch and [target] must be the type
 * that branch casts to. Kinds 5, 6 and 13 receive a clicked adapter position.
 */
class DateOfBirthTransform(val kind: Int, val target: Any?) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            // A sport card of either layout: the adapter's sport click gets that row's sport.
            5, 6 -> {
                val adapter = target as SportCountAdapter
                val sportCount = adapter.currentList[value as Int] as SportCount
                adapter.onSportClick(sportCount.key)
            }

            // The date field of a filter row: the calendar icon shows while it is empty, the clear
            // icon once it holds a date.
            7 -> {
                val binding = (target as FilterViewHolder).binding as StartupCallback
                val isEmpty = (value as CharSequence?).isNullOrEmpty()
                binding.iconImageView.visibility = if (isEmpty) View.VISIBLE else View.GONE
                binding.clearIconImageView.visibility = if (isEmpty) View.GONE else View.VISIBLE
            }

            // A sport picked in the overview's sport section or in its scrollable sport list.
            8 -> (target as SectionViewHolder).callbacks.invoke(value)
            9 -> (target as ScrollableListViewHolder).callback.invoke(value)

            // A selfie action row: the adapter's listener gets that row's action.
            else -> {
                val adapter = target as SelfieActionAdapter
                adapter.clickListener.invoke(adapter.currentList[value as Int])
            }
        }
    }
}
