/*
 * Shortcut record for Moshi: id, name and subtitle required; description and button fields
 * nullable.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Shortcut(
    val id: Long,
    val name: String,
    val subtitle: String,
    val description: String?,
    val btnUrl: String?,
    val btnText: String?,
)
