package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.Duration
import java.time.ZonedDateTime

/**
 * The latest recorded passing. delayedTime is the only nullable field, so it may be absent or
 * null while the other two are required.
 */
@JsonClass(generateAdapter = true)
data class LastPassing(
    val distanceFromStart: Double,
    val passingTime: ZonedDateTime,
    val delayedTime: Duration?,
)
