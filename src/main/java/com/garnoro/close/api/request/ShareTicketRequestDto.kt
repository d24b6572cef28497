/*
 * Holds two strings, purchasedItemUuid and receiver, both required and non-null.
 */
package com.garnoro.close.api.request

data class ShareTicketRequestDto(
    val purchasedItemUuid: String,
    val receiver: String,
)
