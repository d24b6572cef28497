/*
 * Payload carrying one nullable ChatDto, extending BaseApiResponseDto with no further fields.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto
import com.garnoro.close.api.dto.ChatDto

class AddChatAndJoinResponseDto(
    val chatDto: ChatDto?,
) :
    BaseApiResponseDto()
