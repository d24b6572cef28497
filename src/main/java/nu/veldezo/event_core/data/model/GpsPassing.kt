package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * All three fields are required, and passingTime needs a ZonedDateTime adapter registered on the
 * Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class GpsPassing(
    val timelineId: Long,
    val participantId: Long,
    val passingTime: ZonedDateTime
)
