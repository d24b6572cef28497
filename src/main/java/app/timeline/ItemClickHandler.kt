/*
 * Turns a one-argument click callback into a call on the given UpdatesAdapter, and kind, fixed at
 * construction, decides how the argument is read. For kinds 4, 5, 8 and 9 the argument is a
 * Sponsor, and for 7 a ListShortcut; each is passed straight to onItemClick. For kind 1 and every
 * other value the argument is a position in the adapter's currentList.
 */
package app.timeline

import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Sponsor

/** Click callback for [UpdatesAdapter]; [kind] selects how the clicked value is forwarded. */
class ItemClickHandler(
    val adapter: UpdatesAdapter,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            9 -> {
                // The unchecked cast throws ClassCastException unless a kind-9 caller passes a
                // non-null Sponsor, and the same holds for the other direct-value kinds.
                val sponsor = p1 as Sponsor
                adapter.onItemClick(sponsor)
            }
            8 -> {
                val sponsor = p1 as Sponsor
                adapter.onItemClick(sponsor)
            }
            7 -> {
                val shortcut = p1 as ListShortcut
                adapter.onItemClick(shortcut)
            }
            6 -> {
                val index = p1 as Int
                // The position must still be inside currentList at click time; for example, index
                // 3 on a three-item list throws IndexOutOfBoundsException.
                val item = adapter.currentList[index]
                adapter.onItemClick(item)
            }
            5 -> {
                val sponsor = p1 as Sponsor
                adapter.onItemClick(sponsor)
            }
            4 -> {
                val sponsor = p1 as Sponsor
                adapter.onItemClick(sponsor)
            }
            3 -> {
                val index = p1 as Int
                val item = adapter.currentList[index]
                adapter.onItemClick(item)
            }
            2 -> {
                val index = p1 as Int
                val item = adapter.currentList[index]
                adapter.onItemClick(item)
            }
            1 -> {
                val index = p1 as Int
                // Kind 1 needs the item at that position to be a ListUpdate.ParticipantStarted,
                // and it forwards only that item's participant to onParticipantClick.
                val update = adapter.currentList[index] as ListUpdate.ParticipantStarted
                adapter.onParticipantClick(update.participant)
            }
            10 -> {
                val index = p1 as Int
                val item = adapter.currentList[index]
                adapter.onItemClick(item)
            }
            0 -> {
                val index = p1 as Int
                val item = adapter.currentList[index]
                adapter.onItemClick(item)
            }
            else -> {
                val index = p1 as Int
                val item = adapter.currentList[index]
                adapter.onItemClick(item)
            }
        }
    }
}
