package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonClass

/**
 * All six fields are required and non-null, so a page object missing any of them fails to parse.
 */
@JsonClass(generateAdapter = true)
data class Pagination(
    val total: Int,
    val count: Int,
    val per_page: Int,
    val current_page: Int,
    val total_pages: Int,
    val links: Links,
)
