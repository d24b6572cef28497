/*
 * Pairs a participant id, read from the JSON key participant, with that participant's list of
 * SplitX entries.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompareParticipantsSplitsItem(
    @Json(name = "participant") val participantId: Long,
    @Json(name = "splits") val splits: List<SplitX>
)
