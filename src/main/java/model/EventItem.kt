package model

import java.time.ZonedDateTime

/**
 * One event row of a list: [id] is what a click hands on, the rest is what the row shows (a
 * missing start or end shows as "N/A").
 */
data class EventItem(
    val id: String,
    val title: String,
    val image: String?,
    val start: ZonedDateTime?,
    val end: ZonedDateTime?,
)
