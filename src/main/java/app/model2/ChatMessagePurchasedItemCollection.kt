package app.model2

/**
 * Link record joining a chat message to a purchased item collection by their uuids.
 */
data class ChatMessagePurchasedItemCollection(
        val chatMessageUuid: String,
        val purchasedItemCollectionUuid: String
)
