/*
 * Defines the kinds of entry a list of updates can hold, each as its own data class under one
 * sealed type. The JSON type label that picks each subclass is mapped in ListUpdateJsonAdapter.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime
import updates.ListConverters

/**
 * Sealed, so a when over ListUpdate can cover the subclasses here, while the JSON label-to-class
 * mapping lives in the polymorphic adapter.
 */
@JsonClass(generateAdapter = true)
sealed interface ListUpdate {

    @JsonClass(generateAdapter = true)
    data class Featured(
        val id: Long,
        val imageUrl: String,
        val title: String,
        val subtitle: String,
        val publishedFrom: ZonedDateTime
    ) : ListUpdate

    @JsonClass(generateAdapter = true)
    data class General(
        val id: Long,
        val imageUrl: String?,
        val title: String,
        val subtitle: String,
        val sponsored: Boolean,
        val publishedFrom: ZonedDateTime
    ) : ListUpdate

    /**
     * Both fields are nullable, so an object carrying only its type label still decodes.
     */
    @JsonClass(generateAdapter = true)
    data class Newsletter(
        val title: String?,
        val description: String?
    ) : ListUpdate

    @JsonClass(generateAdapter = true)
    data class ParticipantFinished(
        val title: String,
        val participant: Participant,
        val publishedFrom: ZonedDateTime
    ) : ListUpdate

    @JsonClass(generateAdapter = true)
    data class ParticipantStarted(
        val title: String,
        val participant: Participant,
        val publishedFrom: ZonedDateTime
    ) : ListUpdate

    /**
     * Partners and Sponsors have the same shape, and only the JSON type label tells them apart.
     */
    @JsonClass(generateAdapter = true)
    data class Partners(override val sponsors: List<Sponsor>) : ListUpdate, ListConverters

    /**
     * editable has a default of false, so a JSON object without that key decodes with editable set
     * to false.
     */
    @JsonClass(generateAdapter = true)
    data class Selfie(
        val id: Long,
        val imageUrl: String,
        val editable: Boolean = false,
        val publishedFrom: ZonedDateTime
    ) : ListUpdate

    @JsonClass(generateAdapter = true)
    data class Sponsors(override val sponsors: List<Sponsor>) : ListUpdate, ListConverters
}
