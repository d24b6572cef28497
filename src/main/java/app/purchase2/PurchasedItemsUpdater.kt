/*
 * Updates purchased-item state and republishes it. Kind 0 treats the argument as a list of
 * ImageMeta, indexing each one by its key and attaching it to the matching full item. Every other
 * kind ignores the argument. Both branches end by passing the listener a freshly sorted copy of
 * all items.
 */
package app.purchase2

import app.model2.ImageMeta
import app.sort.SortComparator
import app.state.PurchasedItemsState
import kotlin.jvm.internal.Lambda

class PurchasedItemsUpdater(private val state: PurchasedItemsState, private val kind: Int) :
    Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val iterator = (p1 as List<*>).iterator()
                while (iterator.hasNext()) {
                    val imageMeta = iterator.next() as ImageMeta
                    state.imageMetaMap[imageMeta.imageKey] = imageMeta
                    val imageKey = imageMeta.imageKey
                    val imageMetaKey = imageKey.type
                    val content =
                        state.purchasedItemFullMap[imageKey.id]
                            ?: continue
                    // If the item has no imageMetaMap of its own, nothing is attached to it.
                    content.imageMetaMap?.set(imageMetaKey, imageMeta)
                }
                // A new ArrayList is sorted each time, so the listener receives a snapshot. When
                // no listener is set, nothing is published.
                state.listener?.invoke(
                    ArrayList(
                        state.purchasedItemFullMap.values.sortedWith(SortComparator(14)),
                    ),
                )
            }
            else ->
                state.listener?.invoke(
                    ArrayList(
                        state.purchasedItemFullMap.values.sortedWith(
                            SortComparator(14),
                        ),
                    ),
                )
        }
    }
}
