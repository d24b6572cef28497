/*
 * Holds the Long chat id sent as the leaveChat request payload.
 */
package com.garnoro.close.api.request

data class LeaveChatRequestDto(val chatId: Long)
