/*
 * Binds the mark-messages-as-downloaded payload to BaseApiResponse, passing the context and the
 * nullable payload through unchanged.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class MarkChatMessagesAsDownloadedResponse(context: ResponseContext, data: MarkChatMessagesAsDownloadedResponseDto?)
    : BaseApiResponse<MarkChatMessagesAsDownloadedResponseDto>(context, data) {

}
