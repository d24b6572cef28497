/*
 * Pairs a sport with whether it is selected.
 */
package app.filter

import nu.veldezo.event_core.data.model.Sport

data class SportItem(
    val sport: Sport,
    val isSelected: Boolean
)
