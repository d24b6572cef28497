package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * Represents the sponsor_categories resource
 *
 * @property id Identifier for this category
 * @property title Title of the category
 * @property items List of [Sponsor] items
 * @property description Description of the category
 */
@JsonClass(generateAdapter = true)
data class SponsorCategory(
    val id: Long = 0,

    val title: String?,

    val items: List<Sponsor> = emptyList(),

    val description: String?
)
