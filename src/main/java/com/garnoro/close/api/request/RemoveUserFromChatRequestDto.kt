/*
 * Payload pairing the chat id with the user id; both are required, non-null Longs.
 */
package com.garnoro.close.api.request

data class RemoveUserFromChatRequestDto(
    val chatId: Long,
    val userId: Long,
)
