/*
 * Maps a global index to the interval that holds it and to its local index within that interval,
 * then calls that interval's content or key function. Keys come first from a cached array, then
 * from the interval's key function, then from ItemSlot(index). Equality and hash use only
 * itemProvider.
 */
package layout.lazy

import buffers.ByteBufferHolder
import intervals.ItemSlot

// Resolves item content and keys from the interval list, preferring cached keys.
class LazyItemSource(
    val lazyState: ChatRepository3,
    val itemProvider: DateViewHolder,
    val keyFactory: KeyFactory,
    val cache: ByteBufferHolder
) {
    fun itemContent(index: Int): Any? {
        val interval = itemProvider.info.intervalAt(index)
        val localIndex = index - interval.startIndex
        return (interval.slot.content as Function1<Int, Any?>)(localIndex)
    }

    fun itemCount(): Int = itemProvider.info.totalCount

    fun keyOf(index: Int): Any {
        // The cached array starts at cache.offset. With offset 10, index 12 reads slot 2, and
        // index 5 skips the cache; an out-of-range or null entry falls through.
        val cachedKey = index - cache.offset
        val candidate = if (cachedKey >= 0) {
            (cache.array as Array<Any?>).getOrNull(cachedKey)
        } else null
        if (candidate != null) return candidate

        val interval = itemProvider.info.intervalAt(index)
        val localIndex = index - interval.startIndex
        // A missing key function or a null key yields ItemSlot(index).
        return (interval.slot.key as Function1<Int, Any?>?)?.invoke(localIndex)
            ?: ItemSlot(index)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemSource) return false
        return itemProvider == other.itemProvider
    }

    override fun hashCode(): Int = itemProvider.hashCode()
}
