/*
 * Row click callback that reads the item at the clicked position from the adapter's current list.
 * Mode 0 casts it to PoiGroup for onGroupClick, and any other mode casts it to Poi for onPoiClick.
 */
package kg

import nu.veldezo.event_core.data.model.Poi

class PoiClickHandler(
    private val adapter: PoiAdapter,
    private val mode: Int
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        when (mode) {
            0 -> {
                val group = adapter.currentList[position].item as PoiGroup
                adapter.onGroupClick(group)
            }

            else -> {
                val poi = adapter.currentList[position].item as Poi
                adapter.onPoiClick(poi)
            }
        }
    }
}
