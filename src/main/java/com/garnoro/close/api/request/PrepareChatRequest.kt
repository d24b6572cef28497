/*
 * Builds a base request for the "prepareChat" method, keeping the chat id payload in data and the
 * optional token in the context.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class PrepareChatRequest(
    token: String? = null,
    val data: PrepareChatRequestDto,
) : BaseApiRequest(
    context = RequestContext(
        method = "prepareChat",
        token = token
    )
)
