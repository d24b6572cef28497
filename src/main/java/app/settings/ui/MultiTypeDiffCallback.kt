/*
 * Compares the items an existing adapter holds with a new list for DiffUtil, with kind picking
 * both the adapter type and the matching rule. Kind 2 reads DateRangeAdapter.ranges, and every
 * other kind reads the adapter's dataList. Kinds 0 and 1 reuse their identity test for contents.
 */
package app.settings.ui

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.chat.holder.MultiTypeAdapter as SportItemAdapter
import app.filter.DateRangeAdapter
import app.filter.SportItem
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange

class MultiTypeDiffCallback(
    val oldItems: RecyclerView.Adapter<*>,
    val newItems: List<Any>,
    val kind: Int
) : DiffUtil.Callback() {

    // kind selects how the old adapter's items are compared with the new list
    override fun getOldListSize(): Int = when (kind) {
        2 -> (oldItems as DateRangeAdapter).ranges.size
        else -> (oldItems as SportItemAdapter).dataList.size
    }

    override fun getNewListSize(): Int = when (kind) {
        // Any kind outside 0 to 2 requires the new list to be an ArrayList; any other List type
        // fails the cast.
        0, 1, 2 -> newItems.size
        else -> (newItems as ArrayList<*>).size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = when (kind) {
        // Kind 0 matches only the same instance, so an equal but separately built item counts as a
        // removal plus an insertion.
        0 -> (oldItems as SportItemAdapter).dataList[oldItemPosition] === newItems[newItemPosition]
        1 -> (oldItems as SportItemAdapter).dataList[oldItemPosition] == newItems[newItemPosition]
        2 -> {
            val adapter = oldItems as DateRangeAdapter
            adapter.ranges[oldItemPosition] as DateRange == newItems[newItemPosition] as DateRange
        }
        else -> {
            val old = (oldItems as SportItemAdapter).dataList[oldItemPosition] as SportItem
            val new = (newItems as ArrayList<*>)[newItemPosition] as SportItem
            // Sport items match on sport alone, so a changed item for the same sport is reported
            // as changed rather than moved.
            old.sport == new.sport
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = when (kind) {
        0 -> areItemsTheSame(oldItemPosition, newItemPosition)
        1 -> areItemsTheSame(oldItemPosition, newItemPosition)
        // Matched date ranges always report changed contents, so each one is rebound on every
        // diff.
        2 -> false
        else -> {
            val old = (oldItems as SportItemAdapter).dataList[oldItemPosition] as SportItem
            val new = (newItems as ArrayList<*>)[newItemPosition] as SportItem
            old == new
        }
    }
}
