/*
 * Types BaseApiResponse with MarkPreloadedChatMessagesAsReceivedResponseDto and forwards the
 * response context and the possibly null payload to the superclass constructor unchanged.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class MarkPreloadedChatMessagesAsReceivedResponse(context: ResponseContext,
                                                  data: MarkPreloadedChatMessagesAsReceivedResponseDto?):
        BaseApiResponse<MarkPreloadedChatMessagesAsReceivedResponseDto>(context, data)
