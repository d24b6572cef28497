/*
 * Wraps a PreloadedChatMessageUuid in a PreloadedChatMessageIdDto for the API, copying only its
 * uuid; the conversion goes in this one direction only.
 */
package com.garnoro.close.api.converter

import com.garnoro.close.api.converter.base.ModelToDtoConverter
import com.garnoro.close.api.dto.PreloadedChatMessageIdDto
import com.garnoro.close.model.transfer.PreloadedChatMessageUuid

object PreloadedChatMessageUuidConverter : ModelToDtoConverter<PreloadedChatMessageUuid, PreloadedChatMessageIdDto>() {

    override fun convertModelToDto(model: PreloadedChatMessageUuid): PreloadedChatMessageIdDto {
        return PreloadedChatMessageIdDto(model.uuid)
    }
}
