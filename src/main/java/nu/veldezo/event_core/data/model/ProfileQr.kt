/*
 * Profile identifier with an optional pin, serialized as JSON.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileQr(
    val id: Long,
    val pin: String?
)
