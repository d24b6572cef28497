/*
 * Equality and hashing use both the item and the image map, so two instances match only when the
 * item and every type-to-image entry are equal.
 */
package app.chat.content

import app.chat3.PurchasedItemFull
import app.model2.ImageMeta
import event.model.ImageType

/**
 * A purchased item together with its images, keyed by image type.
 */
class PurchasedItemContent(val purchasedItemFull: PurchasedItemFull) {

    /**
     * Iterates in insertion order, but map equality in equals and hashCode ignores that order.
     */
    val imageMetaMap = LinkedHashMap<ImageType, ImageMeta>()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchasedItemContent) return false

        if (purchasedItemFull != other.purchasedItemFull) return false
        if (imageMetaMap != other.imageMetaMap) return false

        return true
    }

    override fun hashCode(): Int {
        var result = purchasedItemFull.hashCode()
        result = 31 * result + imageMetaMap.hashCode()
        return result
    }

    override fun toString(): String {
        return "PurchasedItemContent(purchasedItemFull=$purchasedItemFull, imageMetaMap=$imageMetaMap)"
    }

}
