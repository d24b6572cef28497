/*
 * Builds a base request for the "payOrderOffline" method, keeping the payload in data and the
 * optional token in the context.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class PayOrderOfflineRequest(
    token: String? = null,
    val data: PayOrderOfflineRequestDto,
) : BaseApiRequest(
    context = RequestContext(
        method = "payOrderOffline",
        token = token
    )
)
