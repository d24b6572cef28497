/*
 * Builds a base request for the "removeUserFromChat" method; data carries both ids and the
 * optional token goes into the context.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class RemoveUserFromChatRequest(
    token: String? = null,
    val data: RemoveUserFromChatRequestDto,
) : BaseApiRequest(
    context = RequestContext(
        method = "removeUserFromChat",
        token = token
    )
)
