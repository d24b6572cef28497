/*
 * Pairs a coordinate list with a distance for radius-based filtering.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventFilterRadius(
    val coordinates: List<Double>,
    val distance: Int
)
