/*
 * Wraps a preloaded-message payload in a base request whose context names the method
 * "markPreloadedChatMessagesAsReceived" together with the optional token.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

/**
 * Only data is stored here; token defaults to null and reaches just the context.
 */
class MarkPreloadedChatMessagesAsReceivedRequest(
    token: String? = null,
    val data: MarkPreloadedChatMessagesAsReceivedRequestDto,
) : BaseApiRequest(
    context = RequestContext(
        method = "markPreloadedChatMessagesAsReceived",
        token = token
    )
)
