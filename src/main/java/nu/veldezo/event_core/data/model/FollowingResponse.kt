/*
 * Following payload with an optional linked participant and a participant list that defaults to
 * empty.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowingResponse(
    val linkedParticipant: Participant? = null,
    val participants: List<Participant> = emptyList()
)
