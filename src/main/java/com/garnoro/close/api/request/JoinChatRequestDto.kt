/*
 * Holds the Long chat id sent as the joinChat request payload.
 */
package com.garnoro.close.api.request

data class JoinChatRequestDto(val chatId: Long)
