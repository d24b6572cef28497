/*
 * Join chat payload wrapping a single ChatDto that may be null.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto
import com.garnoro.close.api.dto.ChatDto

class JoinChatResponseDto(val chatDto: ChatDto?) : BaseApiResponseDto() {
}
