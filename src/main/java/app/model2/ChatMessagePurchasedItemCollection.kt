/*
 * Links a chat message to a purchased item collection by their uuids.
 */
package app.model2

data class ChatMessagePurchasedItemCollection(
        @JvmField val chatMessageUuid: String,
        @JvmField val purchasedItemCollectionUuid: String
)
