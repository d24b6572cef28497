package app.chat3

import app.model2.PurchasedItemCollection

/**
 * A purchased-item collection with its items, which start empty rather than uninitialized.
 */
class PurchasedItemCollectionFull {
    lateinit var purchasedItemCollection: PurchasedItemCollection
    var purchasedItems: MutableList<PurchasedItemFull> =
        mutableListOf()

    val items: List<PurchasedItemFull> get() = purchasedItems

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchasedItemCollectionFull) return false

        if (purchasedItemCollection != other.purchasedItemCollection) return false
        if (purchasedItems != other.purchasedItems) return false

        return true
    }

    // Only the collection's identifier goes into the hash, not the whole collection.
    override fun hashCode(): Int {
        // Equal instances hash equally, since equal collections share an identifier, but
        // collections that differ only outside the identifier will collide.
        var result = purchasedItemCollection.uuid.hashCode()
        result = 31 * result + purchasedItems.hashCode()
        return result
    }

    /**
     * Reads the lateinit field, so it throws if the collection was never assigned.
     */
    override fun toString(): String {
        return "PurchasedItemCollectionFull(purchasedItemCollection=$purchasedItemCollection, purchasedItems=$purchasedItems)"
    }
}
