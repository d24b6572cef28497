package app.chat3


import app.model2.PurchasedItemProperty
import app.model2.PurchasedItem

/**
 * A purchased item with its properties; the property list defaults to empty, but the item itself
 * must be assigned before use.
 */
class PurchasedItemFull {
    lateinit var purchasedItem: PurchasedItem

    fun purchasedItem(): PurchasedItem = purchasedItem
    var properties: MutableList<PurchasedItemProperty> =
        mutableListOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Matches only the exact runtime class, so a subclass instance is never equal to a base
        // instance.
        if (javaClass != other?.javaClass) return false

        other as PurchasedItemFull

        if (purchasedItem != other.purchasedItem) return false
        if (properties != other.properties) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the item and property hashes as 31 * item + properties, mirroring the fields
        // equals compares.
        var result = purchasedItem.hashCode()
        result = 31 * result + properties.hashCode()
        return result
    }

    override fun toString(): String {
        return "PurchasedItemFull(purchasedItem=$purchasedItem, properties=$properties)"
    }
}
