package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * Each filter parameter name maps to the value sent as a query parameter.
 */
@JsonClass(generateAdapter = true)
data class RankingFilter(
    val rankingId: Long,
    val eventId: Long,
    val name: String,
    val parameters: Map<String, String>,
)
