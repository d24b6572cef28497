/*
 * Payload for prepareChat holding one required chat id.
 */
package com.garnoro.close.api.request

data class PrepareChatRequestDto(
    val chatId: Long,
)
