/*
 * Named group of points of interest with an icon, each one carrying a selection flag.
 */
package kg

import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.data.model.Poi
import app.race.SelectableItem

data class PoiGroup(
    val icon: Icon,
    val name: String,
    val pois: List<SelectableItem<Poi>>
)
