/*
 * Stores a fetched shop product and links it to a chat message. It inserts the product when none
 * is stored, and upserts it only when the stored one is not equal. It then inserts the message
 * link unless it exists, so repeated loads create no duplicate link.
 */
package app.chat5

import app.chat3.ShopProductFull
import app.model2.ChatMessageShopProduct

class ShopProductLoader(
    private val request: ShopProductFull,
    private val repository: ShopProductRepository,
    private val uuid: String
) {
    suspend fun load() {
        val shopProductUuid = request.shopProduct.uuid
        val shopProductFull = repository.dao.loadShopProduct(shopProductUuid)
        if (shopProductFull != null) {
            if (shopProductFull != this.request) {
                repository.dao.upsertShopProductFull(this.request)
            }
        } else {
            repository.dao.insertShopProductFull(this.request)
        }

        val result = repository.dao.loadMessageLink(this.uuid, shopProductUuid)
        if (result == null) {
            repository.dao.insertMessageLink(ChatMessageShopProduct(this.uuid, shopProductUuid))
        }
    }
}
