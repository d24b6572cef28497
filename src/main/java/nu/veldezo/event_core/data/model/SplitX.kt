package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Duration

/**
 * Unlike Split, only distance and splitName are required; the other fields may be null or absent.
 */
@JsonClass(generateAdapter = true)
data class SplitX(
    @Json(name = "distance")
    val distance: Long,
    @Json(name = "pace")
    val pace: Double?,
    @Json(name = "passing")
    val passing: Duration?,
    @Json(name = "percentage")
    val percentage: Double?,
    @Json(name = "speed")
    val speed: Double?,
    @Json(name = "split_name")
    val splitName: String
)
