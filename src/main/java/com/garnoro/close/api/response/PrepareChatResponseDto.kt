/*
 * A payload holding one nullable ChatDto, with nothing else added to BaseApiResponseDto.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto
import com.garnoro.close.api.dto.ChatDto

class PrepareChatResponseDto(val chatDto: ChatDto?):
        BaseApiResponseDto()
