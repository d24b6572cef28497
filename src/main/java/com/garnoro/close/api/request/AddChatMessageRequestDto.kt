/*
 * Chat id, text and uuid carried by AddChatMessageRequest, all non-null.
 */
package com.garnoro.close.api.request

data class AddChatMessageRequestDto(val chatId: Long, val message: String, val uuid: String)
