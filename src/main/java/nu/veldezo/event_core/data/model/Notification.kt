/*
 * Defines notification payloads as a closed set of six immutable subtypes that share an id and a
 * creation time. NotificationJsonAdapter maps each subtype to a "category" label and passes the
 * remaining fields to an adapter for that subtype, so a new subtype also needs a label registered
 * there. readAt is nullable in every subtype, and only General, Article and OfficialResults carry
 * an optional image URL.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
sealed class Notification {
    /**
     * Every subtype must override id and createdAt, so code holding a plain Notification can read
     * both without checking which subtype it has.
     */
    abstract val id: Long
    abstract val createdAt: ZonedDateTime

    @JsonClass(generateAdapter = true)
    data class General(
        override val id: Long,
        val imageUrl: String?,
        val title: String,
        val message: String,
        override val createdAt: ZonedDateTime,
        val readAt: ZonedDateTime?
    ) : Notification()

    /**
     * Has the same fields as General plus articleId, which its adapter reads from the article_id
     * key and requires to be present and non-null.
     */
    @JsonClass(generateAdapter = true)
    data class Article(
        override val id: Long,
        val imageUrl: String?,
        val title: String,
        val message: String,
        val articleId: Long,
        override val createdAt: ZonedDateTime,
        val readAt: ZonedDateTime?
    ) : Notification()

    /**
     * ```..., "category": "official_results"```
     */
    @JsonClass(generateAdapter = true)
    data class OfficialResults(
        override val id: Long,
        val imageUrl: String?,
        val title: String,
        override val createdAt: ZonedDateTime,
        val readAt: ZonedDateTime?
    ) : Notification()

    /**
     * ```..., "category": "participant_finished"```
     */
    @JsonClass(generateAdapter = true)
    data class ParticipantFinished(
        override val id: Long,
        val title: String,
        val participant: Participant,
        override val createdAt: ZonedDateTime,
        val readAt: ZonedDateTime?
    ) : Notification()

    /**
     * ```..., "category": "participant_passed"```
     */
    @JsonClass(generateAdapter = true)
    data class ParticipantPassed(
        override val id: Long,
        val title: String,
        val participant: Participant,
        override val createdAt: ZonedDateTime,
        val readAt: ZonedDateTime?
    ) : Notification()

    /**
     * ```..., "category": "participant_started"```
     */
    @JsonClass(generateAdapter = true)
    data class ParticipantStarted(
        override val id: Long,
        val title: String,
        val participant: Participant,
        override val createdAt: ZonedDateTime,
        val readAt: ZonedDateTime?
    ) : Notification()
}
