package app.range

import app.chat4.PoiCacheDao

/**
 * Measures a value with [distance] and tracks it through [cursor], which writes into the cache it
 * points at.
 */
class RangeTracker<T, R>(
    val distance: (T) -> Number,
    val cursor: Cursor,
    private val tracker: (T, Cursor) -> R,
) {
    /** Where tracked points are written. */
    class Cursor {
        var cache: PoiCacheDao? = null
    }

    fun track(value: T, cursor: Cursor): R = tracker(value, cursor)
}
