/*
 * One page of results with optional paging data; items default to empty.
 */
package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class PagedCollection<T>(
    val pagination: Pagination?,
    val items: List<T> = emptyList(),
)
