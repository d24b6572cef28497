/*
 * Pairs one category with its count and events; items defaults to empty when absent.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventCategoryCollection(
    val category: EventCategory,
    val count: Int,
    val items: List<Event> = emptyList()
)
