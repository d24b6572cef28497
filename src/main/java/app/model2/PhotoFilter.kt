/*
 * Immutable value record; @JvmField exposes each property as a public Java field without getters.
 */
package app.model2

import java.util.Date

data class PhotoFilter(
    @JvmField val photoFilterId: Long,
    @JvmField val showId: Long,
    @JvmField val name: String,
    @JvmField val chatId: Long,
    @JvmField val active: Boolean,
    @JvmField val startDateTime: Date?,
    @JvmField val endDateTime: Date?
)
