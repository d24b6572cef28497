package nu.veldezo.event_core.gps_tracking

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.TimingLoop

/**
 * The last timing loop the GPS session passed, when, and the participant's speed then; kept with
 * the session (as JSON) so the next loop is computed from it.
 */
@JsonClass(generateAdapter = true)
data class LastGpsPassing(
    val timingLoop: TimingLoop,
    val passingTime: ZonedDateTime,
    val speed: Double,
)
