/*
 * Applies one filter change to an EventFilterAdapter, with the kind chosen at construction
 * deciding how the incoming value is read. Kinds 0 to 3 and 5 copy host.filter with one field
 * replaced and hand the copy to applyFilter. Kind 4 only shows a date picker on host.fragment, and
 * any other kind toggles a key in host.visibleFilters without calling applyFilter. The value must
 * have the type its kind expects, or the cast throws.
 */
package app.filter

import com.google.android.material.datepicker.MaterialDatePicker
import country.Country
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey
import nu.veldezo.event_core.data.model.RaceState as EventState

class FilterActionHandler(
    val host: EventFilterAdapter,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val item = value as SportItem
                val list = host.filter.sport
                // A copy, so the current filter's list is never mutated in place; a null sport
                // list starts empty.
                val sports = list?.toMutableList() ?: arrayListOf()
                val clicked = item.sport

                if (sports.contains(clicked)) {
                    sports.remove(clicked)
                } else {
                    sports.add(clicked)
                }

                val newFilter = host.filter.copy(
                    sport = sports.ifEmpty {
                        null
                    }
                )
                host.applyFilter(newFilter)
                return
            }
            1 -> {
                val country = value as Country?
                val newFilter = host.filter.copy(country = country)
                host.applyFilter(newFilter)
                return
            }
            2 -> {
                // Unchecked cast: element types aren't verified here, so a wrong element type only
                // fails later when read.
                val range = value as List<String?>
                val newFilter = host.filter.copy(distance = range)
                host.applyFilter(newFilter)
                return
            }
            3 -> {
                val states = value as List<EventState?>
                val newFilter = host.filter.copy(state = states)
                host.applyFilter(newFilter)
                return
            }
            4 -> {
                val picker = value as MaterialDatePicker<*>
                picker.show(
                    host.fragment,
                    null
                )
                return
            }
            5 -> {
                // The date field's clear icon (SimpleClickListener 0) sends null: no date filter.
                val dateRange = value as DateRange?
                val newFilter = host.filter.copy(date = dateRange)
                host.applyFilter(newFilter)
                return
            }
            else -> {
                val eventFilterKey = value as EventFilterKey
                val list = host.visibleFilters
                // visibleFilters is changed in place and no applyFilter call follows, so nothing
                // is re-filtered here.
                if (list.contains(eventFilterKey)) {
                    list.remove(eventFilterKey)
                } else {
                    list.add(eventFilterKey)
                }

                return
            }
        }
    }
}
