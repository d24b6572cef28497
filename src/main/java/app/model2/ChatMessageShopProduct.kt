/*
 * Pairs a chat message uuid with a shop product uuid, one link per instance.
 */
package app.model2

data class ChatMessageShopProduct(
        @JvmField val chatMessageUuid: String,
        @JvmField val shopProductUuid: String
)
