/*
 * Payload carrying a list of preloaded chat messages; a null list means no list was supplied, as
 * opposed to an empty one.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto
import com.garnoro.close.api.dto.PreloadedChatMessageDto

class GetPreloadedChatMessagesResponseDto(val preloadedChatMessageDtos: List<PreloadedChatMessageDto>?)
    : BaseApiResponseDto() {
}
