/*
 * Payload holding the single chat id that payOrderOffline sends, which cannot be null.
 */
package com.garnoro.close.api.request

data class PayOrderOfflineRequestDto(
    val chatId: Long,
)
