/*
 * Converts ISO offset date-time strings to ZonedDateTime and back, normalizing both directions to
 * UTC; null passes through as null.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class ZonedDateTimeAdapter {
    @FromJson
    fun fromJson(dateTime: String?): ZonedDateTime? {
        return dateTime?.let {
            // The input must carry an offset; a +02:00 input becomes the same instant at offset Z.
            ZonedDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                .withZoneSameInstant(ZoneOffset.UTC)
        }
    }

    @ToJson
    fun toJson(dateTime: ZonedDateTime?): String? {
        return dateTime?.withZoneSameInstant(ZoneOffset.UTC)?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }
}
