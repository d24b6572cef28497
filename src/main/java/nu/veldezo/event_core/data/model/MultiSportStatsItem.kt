/*
 * Holds one sport segment's distance and optional start and end times, and renders how long the
 * segment lasted or has lasted so far.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.Duration
import java.time.ZonedDateTime
import datetime.DateUtils

@JsonClass(generateAdapter = true)
data class MultiSportStatsItem(
    val sport: Sport,
    val distance: Double,
    val start: ZonedDateTime? = null,
    val end: ZonedDateTime? = null,
) {

    val formatDuration: String
        get() {
            return if (start != null) {
                val now = DateUtils.now()
                // A segment with a start but no end is measured up to the current time, so the
                // text changes from one read to the next.
                val duration = Duration.between(
                    start,
                    end ?: now,
                )
                DateUtils.formatDuration(
                    duration,
                    printSeconds = false,
                )
            } else {
                "-"
            }
        }
}
