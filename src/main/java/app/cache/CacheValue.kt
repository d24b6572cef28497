/*
 * Pairs a bitmap with string extras; two values are equal only when their bitmaps compare equal
 * and their extras match.
 */
package app.cache

import android.graphics.Bitmap

class CacheValue(
    val bitmap: Bitmap,
    val extras: Map<String, String>,
) {

    override fun equals(other: Any?) = when {
        this === other -> true
        other is CacheValue -> bitmap == other.bitmap && extras == other.extras
        else -> false
    }

    override fun hashCode() = bitmap.hashCode() * 31 + extras.hashCode()

    override fun toString() = "Value(bitmap=$bitmap, extras=$extras)"
}
