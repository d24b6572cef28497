/*
 * Identifies an application by numeric id, with an optional Android store link.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Application(
    val id: Long,
    val linkStoreAndroid: String?
)
