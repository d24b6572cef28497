/*
 * Returns three nullable ChatMessageDto lists kept apart by kind: messages, updated messages and
 * deleted messages, each possibly absent.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto
import com.garnoro.close.api.dto.ChatMessageDto

class GetChatMessagesResponseDto(
    val chatMessageDtos: List<ChatMessageDto>?,
    val updatedChatMessageDtos: List<ChatMessageDto>?,
    val deletedChatMessageDtos: List<ChatMessageDto>?,

) :
    BaseApiResponseDto()
