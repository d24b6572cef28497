package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.Duration
import java.time.ZonedDateTime

/**
 * Moshi generates an adapter for this class; every field except delayed_time is required when
 * parsing.
 */
@JsonClass(generateAdapter = true)
data class LivePassing(
    val chip_code: String,

    val participant: Participant,

    val passing_time: ZonedDateTime,

    val speed: Double,

    val timeline: TimingLoop,

    val timeline_name: String,

    val race_id: Int,

    val distance_from_start: Double,

    val lap: Int,

    val delayed_time: Duration?,
)
