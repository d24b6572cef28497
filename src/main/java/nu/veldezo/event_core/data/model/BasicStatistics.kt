package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * Both fields are required; a missing or null value fails parsing.
 */
@JsonClass(generateAdapter = true)
data class BasicStatistics(
    /**
     * The value of the statistic
     */
    val value: Int,

    /**
     * The statistic's subtitle
     */
    val subtitle: String,
)
