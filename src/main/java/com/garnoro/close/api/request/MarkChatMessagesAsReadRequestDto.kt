/*
 * Carries the chat message UUIDs to mark as read; the whole list may be null.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.dto.ChatMessageUuidDto

data class MarkChatMessagesAsReadRequestDto(
    val chatMessageUuidDtos: List<ChatMessageUuidDto>?,
)
