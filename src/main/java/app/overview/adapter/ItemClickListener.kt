/*
 * Turns a click on a list position into a call to one of EventsAdapter's callbacks, with kind
 * choosing which one.
 */
package app.overview.adapter

import nu.veldezo.event_core.data.model.Event
import ui.showall.ShowAllItem

class ItemClickListener(
    private val adapter: EventsAdapter,
    private val kind: Int,
) : (Int) -> Unit {
    /**
     * p1 indexes currentList at click time, and the item is cast to Event or ShowAllItem; when
     * onShowAllClick is null, kind 2 does nothing.
     */
    override fun invoke(p1: Int) {
        when (kind) {
            0 -> {
                val event = adapter.currentList[p1] as Event
                adapter.onEventClick(event)
            }

            1 -> {
                val event = adapter.currentList[p1] as Event
                adapter.onFavoriteClick(event)
            }

            else -> {
                val handler = adapter.onShowAllClick
                if (handler != null) {
                    val showAll = adapter.currentList[p1] as ShowAllItem
                    handler.invoke(showAll)
                }
            }
        }
    }
}
