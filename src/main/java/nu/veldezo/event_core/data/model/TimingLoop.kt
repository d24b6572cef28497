package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * The last four properties have defaults, so their keys may be missing from the JSON. path_index
 * may be null.
 */
@JsonClass(generateAdapter = true)
data class TimingLoop(
    val id: Long,
    val name: String,
    val type: TimingLoopType,
    val latitude: Double,
    val longitude: Double,
    val path_index: Int?,
    val distance_from_start: Double = 0.0,
    val is_hidden: Boolean = false,
    val should_wait: Boolean = false,
    val is_gps: Boolean = false
)
