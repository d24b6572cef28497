/*
 * Binds the preloaded chat message payload to BaseApiResponse, handing the context and the
 * nullable payload to the base class.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class GetPreloadedChatMessagesResponse(context: ResponseContext, data: GetPreloadedChatMessagesResponseDto?)
    : BaseApiResponse<GetPreloadedChatMessagesResponseDto>(context, data) {
}
