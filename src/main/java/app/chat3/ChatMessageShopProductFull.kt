package app.chat3

import app.model2.ChatMessageShopProduct

/**
 * Pairs a chat message's shop-product record with its resolved products; both fields must be
 * assigned before equality or hashing is used.
 */
class ChatMessageShopProductFull {
    lateinit var chatMessageShopProduct: ChatMessageShopProduct

    lateinit var shopProductFullList: ArrayList<ShopProductFull>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatMessageShopProductFull) return false

        // The product list is compared in order, element by element, after the message record.
        if (chatMessageShopProduct != other.chatMessageShopProduct) return false
        if (shopProductFullList != other.shopProductFullList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = chatMessageShopProduct.hashCode()
        result = 31 * result + shopProductFullList.hashCode()
        return result
    }
}
