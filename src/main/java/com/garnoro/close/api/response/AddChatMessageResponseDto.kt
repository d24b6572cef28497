/*
 * Payload carrying one nullable ChatMessageDto, extending BaseApiResponseDto with no further
 * fields.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto
import com.garnoro.close.api.dto.ChatMessageDto

class AddChatMessageResponseDto(
    val chatMessageDto: ChatMessageDto?,
) :
    BaseApiResponseDto()
