package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import nu.veldezo.shared.data.model.Pagination

/**
 * One page of an event's timeline: the header components, the shortcuts and the updates.
 */
@JsonClass(generateAdapter = true)
data class Timeline(
    val id: Long = 0L,
    val pagination: Pagination? = null,
    val header: List<TimelineHeaderComponent> = emptyList(),
    val shortcuts: List<ListShortcut> = emptyList(),
    val updates: List<ListUpdate> = emptyList(),
)
