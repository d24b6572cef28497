/*
 * Wraps a MarkChatMessagesAsReceivedRequestDto payload in a base request whose context names the
 * method "markChatMessagesAsReceived" and carries the optional token.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

/**
 * The token defaults to null and is only passed into the context; unlike data, it is not kept as a
 * property of this class.
 */
class MarkChatMessagesAsReceivedRequest(
    token: String? = null,
    val data: MarkChatMessagesAsReceivedRequestDto,
) : BaseApiRequest(
    context = RequestContext(
        method = "markChatMessagesAsReceived",
        token = token
    )
)
