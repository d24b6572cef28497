/*
 * Turns a clicked adapter position into the date or race stored there and passes it to the
 * adapter's date or race callback, as kind selects.
 */
package app.race

import java.time.LocalDate
import nu.veldezo.event_core.data.model.Race

class SelectionClickHandler(
    val adapter: RaceListAdapter,
    val kind: Int,//0date,1race
) : Function1<Int, Unit> {
    /**
     * Reads currentList at click time, so a position past its end throws.
     */
    override fun invoke(position: Int) {
        when (this.kind) {
            0 -> {
                adapter.onDateClick.invoke(
                    (adapter.currentList[position] as SelectableItem<*>).item as LocalDate
                )
            }

            else -> {
                adapter.onRaceClick.invoke(
                    (adapter.currentList[position] as SelectableItem<*>).item as Race
                )
            }
        }
    }
}
