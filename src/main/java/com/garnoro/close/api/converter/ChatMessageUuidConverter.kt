/*
 * Wraps a chat message model's uuid in its DTO for sending. It converts only from model to DTO.
 */
package com.garnoro.close.api.converter

import com.garnoro.close.api.converter.base.ModelToDtoConverter
import com.garnoro.close.api.dto.ChatMessageUuidDto
import com.garnoro.close.model.transfer.ChatMessageUuid

object ChatMessageUuidConverter : ModelToDtoConverter<ChatMessageUuid, ChatMessageUuidDto>() {

    override fun convertModelToDto(model: ChatMessageUuid): ChatMessageUuidDto {
        return ChatMessageUuidDto(model.uuid)
    }
}
