/*
 * Points for one race, with eventId defaulting to ActiveEventHolder.requireEventId() when it is
 * not supplied.
 */
package nu.veldezo.event_core.data.model

import event.ActiveEventHolder
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PoiCache(
    val eventId: Long = ActiveEventHolder.requireEventId(),
    val raceId: Long,
    val pois: List<Poi>,
)
