package app.chat3

import app.model2.ChatMessagePurchasedItemCollection

/**
 * Pairs a chat message's purchased-item-collection record with its resolved collections. Both
 * lateinit fields must be set before equals, hashCode or toString, or they throw
 * UninitializedPropertyAccessException.
 */
class ChatMessagePurchasedItemCollectionFull {
    lateinit var chatMessagePurchasedItemCollection: ChatMessagePurchasedItemCollection
    lateinit var purchasedItemCollectionFullList: ArrayList<PurchasedItemCollectionFull>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatMessagePurchasedItemCollectionFull) return false

        // Lists compare element by element in order, so the same collections in a different order
        // are unequal.
        return chatMessagePurchasedItemCollection == other.chatMessagePurchasedItemCollection &&
            purchasedItemCollectionFullList == other.purchasedItemCollectionFullList
    }

    override fun hashCode(): Int {
        var result = chatMessagePurchasedItemCollection.hashCode()
        result = 31 * result + purchasedItemCollectionFullList.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatMessagePurchasedItemCollectionFull(chatMessagePurchasedItemCollection=$chatMessagePurchasedItemCollection, purchasedItemCollectionFullList=$purchasedItemCollectionFullList)"
    }
}
