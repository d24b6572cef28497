/*
 * Groups message UUIDs into inserted, updated and deleted lists, each of which may be null
 * independently of the others.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.dto.ChatMessageUuidDto

data class MarkChatMessagesAsReceivedRequestDto(
    val insertedChatMessageUuidDtos: List<ChatMessageUuidDto>?,
    val updatedChatMessageUuidDtos: List<ChatMessageUuidDto>?,
    val deletedChatMessageUuidDtos: List<ChatMessageUuidDto>?,
)
