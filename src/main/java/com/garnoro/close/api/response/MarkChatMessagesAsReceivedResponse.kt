/*
 * Binds the response context and a nullable MarkChatMessagesAsReceivedResponseDto payload to
 * BaseApiResponse by passing both straight to its constructor.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class MarkChatMessagesAsReceivedResponse(context: ResponseContext,
                                         data: MarkChatMessagesAsReceivedResponseDto?):
        BaseApiResponse<MarkChatMessagesAsReceivedResponseDto>(context, data)
