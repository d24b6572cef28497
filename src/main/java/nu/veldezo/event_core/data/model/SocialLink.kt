/*
 * Named link with a URL and an optional Icon, read by Moshi.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialLink(
    val icon: Icon?,
    val name: String,
    val url: String,
)
