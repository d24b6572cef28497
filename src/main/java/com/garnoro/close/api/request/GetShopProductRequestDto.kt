/*
 * Holds the chat message UUID string sent with the shop product request.
 */
package com.garnoro.close.api.request

data class GetShopProductRequestDto(val chatMessageUuid: String)
