package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * The last four properties have defaults, so their keys may be missing from the JSON. pathIndex
 * may be null.
 */
@JsonClass(generateAdapter = true)
data class TimingLoop(
    val id: Long,
    val name: String,
    val type: TimingLoopType,
    val latitude: Double,
    val longitude: Double,
    val pathIndex: Int?,
    val distanceFromStart: Double = 0.0,
    val isHidden: Boolean = false,
    val shouldWait: Boolean = false,
    val isGps: Boolean = false
)
