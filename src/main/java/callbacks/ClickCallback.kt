package callbacks

import eventfilter.ChipAdapter

/**
 * Row click of a list, by adapter position; [kind] picks the list and [target] is its adapter.
 */
class ClickCallback(private val kind: Int, private val target: Any) : (Int) -> Unit {
    override fun invoke(position: Int) {
        when (kind) {
            // A filter preset chip: the adapter's click gets the tapped preset.
            10 -> {
                val adapter = target as ChipAdapter
                adapter.onItemClick(adapter.currentList[position].preset)
            }
        }
    }
}
