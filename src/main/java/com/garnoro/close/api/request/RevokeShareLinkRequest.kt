/*
 * Builds a base request for the "revokeShareLink" method, keeping the code in data and the
 * optional token in the context.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class RevokeShareLinkRequest(
    token: String? = null,
    val data: RevokeShareLinkRequestDto,
) : BaseApiRequest(
    context = RequestContext(
        method = "revokeShareLink",
        token = token
    )
)
