/*
 * Maps LocalDate to and from an ISO offset date-time string, taking the date as seen in UTC and
 * writing midnight UTC, with null passed through. Example: 23:30 at offset -02:00 becomes the next
 * UTC day.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class LocalDateAdapter {
    @FromJson
    fun fromJson(date: String?): LocalDate? {
        if (date == null) return null
        return ZonedDateTime
            .parse(date, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            .withZoneSameInstant(ZoneOffset.UTC)
            .toLocalDate()
    }

    @ToJson
    fun toJson(date: LocalDate?): String? {
        return date?.atStartOfDay(ZoneOffset.UTC)?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }
}
