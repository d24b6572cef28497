package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * Represents the sponsor resource
 *
 * @property name Name of the sponsor
 * @property category Name of the category the sponsor belongs to
 * @property imageUrl Link to the image
 * @property url URL of the sponsor
 */
@JsonClass(generateAdapter = true)
data class Sponsor(
    val name: String?,

    val category: String?,

    val imageUrl: String,

    val url: String?,
)
