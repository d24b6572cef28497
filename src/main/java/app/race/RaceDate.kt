/*
 * Holds one optional date with the selectable races grouped under it.
 */
package app.race

import java.time.LocalDate
import nu.veldezo.event_core.data.model.Race

data class RaceDate(
    val races: List<SelectableItem<Race>>,
    val date: LocalDate?,
)
