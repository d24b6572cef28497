/*
 * Holds the chat message and shop product UUIDs as strings, plus a Long quantity.
 */
package com.garnoro.close.api.request

data class AddShopProductToOpenOrderRequestDto(
    val chatMessageUuid: String,
    val shopProductUuid: String,
    val quantity: Long
)
