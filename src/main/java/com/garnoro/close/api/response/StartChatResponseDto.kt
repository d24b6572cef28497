/*
 * A payload with one nullable ChatDto and nothing else beyond BaseApiResponseDto.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto
import com.garnoro.close.api.dto.ChatDto

class StartChatResponseDto(val chatDto: ChatDto?):
        BaseApiResponseDto()
