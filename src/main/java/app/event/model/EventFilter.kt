/*
 * Event search criteria, every field optional, with id -1 by default.
 */
package app.event.model

import country.Country
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.EventFilterRadius
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange

data class EventFilter(
    val id: Int = -1,
    val query: String? = null,
    val sport: List<*>? = null,
    val date: DateRange? = null,
    val date_after: ZonedDateTime? = null,
    val country: Country? = null,
    val distance: List<*>? = null,
    val state: List<*>? = null,
    val radius: EventFilterRadius? = null,
    val sort_by: List<*>? = null,
    val sort_desc: Boolean? = null
) {
    /**
     * Ignores id, query, sort_by and sort_desc, so a text search alone returns false, while an
     * empty but non-null sport list counts as a filter.
     */
    fun hasAnyFilter(): Boolean {
        return listOf(sport, date, date_after, country, distance, state, radius).any { it != null }
    }
}
