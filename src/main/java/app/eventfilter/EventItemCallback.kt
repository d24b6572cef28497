/*
 * Passes a row position to the adapter's click handler (code 0) or long-click handler (any other
 * code) with the Event at that position.
 */
package app.eventfilter

import nu.veldezo.event_core.data.model.Event

class EventItemCallback(
    private val adapter: EventListAdapter,
    private val eventClick: Int
) : (Int) -> Unit {
    override fun invoke(pos: Int) {
        when (eventClick) {
            0 -> adapter.onEventClick(adapter.currentList[pos] as Event)
            else -> adapter.onEventLongClick?.invoke(adapter.currentList[pos] as Event)
        }
    }
}
