/*
 * Binds MarkChatMessagesAsReadResponseDto to BaseApiResponse, passing the context and the nullable
 * payload through unchanged.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class MarkChatMessagesAsReadResponse(context: ResponseContext, data: MarkChatMessagesAsReadResponseDto?)
    : BaseApiResponse<MarkChatMessagesAsReadResponseDto>(context, data) {

}
