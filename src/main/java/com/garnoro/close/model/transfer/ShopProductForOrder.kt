/*
 * Names a shop product, its chat message and chat, and the quantity ordered.
 */
package com.garnoro.close.model.transfer

data class ShopProductForOrder(
    val chatId: Long,
    val chatMessageUuid: String,
    val shopProductUuid: String,
    val quantity: Long
)
