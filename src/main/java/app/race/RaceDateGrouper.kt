/*
 * Sorts races by name, marks the one whose id equals selectedRaceId, and wraps them in RaceDate
 * groups as SelectableItem values. More than six races are split by start date, in date order, and
 * each group is selected when its date is in selectedDates. Six or fewer form one group with a
 * null date, which is always selected.
 */
package app.race

import nu.veldezo.event_core.data.model.Race
import java.time.LocalDate

internal class RaceDateGrouper(
    private val races: List<Race>,
    private val selectedRaceId: Long,
    private val selectedDates: List<LocalDate>
) {
    operator fun invoke(): List<SelectableItem<Any>> = races.sortedBy { it.name }
        .map {
            SelectableItem(
                it,
                it.id == selectedRaceId
            )
        }
        .let { selectableItems ->
            if (selectableItems.size > 6) {
                // groupBy keeps the name order inside each date, and toSortedMap orders the dates;
                // for example, seven races on two days give two groups.
                selectableItems.groupBy { it.item.start.toLocalDate() }
                    .toSortedMap()
                    .map { (date, races) ->
                        SelectableItem(
                            item = RaceDate(races, date),
                            isSelected = selectedDates.any { it == date }
                        )
                    }
            } else {
                listOf(
                    SelectableItem(
                        item = RaceDate(selectableItems, null),
                        isSelected = true
                    )
                )
            }
        }
}
