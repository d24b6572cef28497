/*
 * Holds one timetable entry, read and written by TimetableItemJsonAdapter; time and icon may be
 * null.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class TimetableItem(
    val title: String,
    val subtitle: String,
    val time: ZonedDateTime?,
    val icon: Icon?,
    val raceId: Int,
)
