package app.model2

import java.util.Date

/**
 * Filter tied to a show and a chat; either date bound may be null, leaving that side unset.
 */
data class PhotoFilter(
    val photoFilterId: Long,
    val showId: Long,
    val name: String,
    val chatId: Long,
    val active: Boolean,
    val startDateTime: Date?,
    val endDateTime: Date?
)
