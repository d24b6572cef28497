/*
 * Declares an empty payload type that adds no fields to BaseApiResponseDto.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto

class MarkChatMessagesAsReceivedResponseDto: BaseApiResponseDto()
