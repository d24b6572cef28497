/*
 * Wraps the list of compared items that arrives under the JSON key "data".
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompareParticipantsSplitsResponse(
    @Json(name = "data")
    val dataItems: List<CompareParticipantsSplitsItem>
)
