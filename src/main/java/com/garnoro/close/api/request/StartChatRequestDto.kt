/*
 * Holds one required chatId as a Long value.
 */
package com.garnoro.close.api.request

data class StartChatRequestDto(
    val chatId: Long,
)
