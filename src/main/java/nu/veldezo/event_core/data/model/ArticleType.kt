package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/**
 * Incoming JSON uses the lowercase names; other strings fail to map.
 */
enum class ArticleType {
    @Json(name = "general")
    GENERAL,

    @Json(name = "featured")
    FEATURED
}
