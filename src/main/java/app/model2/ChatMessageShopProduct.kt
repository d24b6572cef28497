package app.model2

/**
 * Link record joining a chat message to a shop product by their uuids.
 */
data class ChatMessageShopProduct(
        val chatMessageUuid: String,
        val shopProductUuid: String
)
