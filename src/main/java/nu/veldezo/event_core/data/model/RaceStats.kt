package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * The counts default to 0 only when their key is absent. An explicit JSON null still yields null.
 */
@JsonClass(generateAdapter = true)
data class RaceStats(
    val total_participants_count: Int? = 0,
    val male_participants_count: Int? = 0,
    val female_participants_count: Int? = 0,
    val male_record: String? = null,
    val female_record: String? = null,
    val average_age: Int? = null,
)
