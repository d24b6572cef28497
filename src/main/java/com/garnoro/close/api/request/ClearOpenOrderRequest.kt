/*
 * Wraps a ClearOpenOrderRequestDto under the context name clearOpenOrder, with a token that is
 * null unless given.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class ClearOpenOrderRequest(
    token: String? = null,
    val data: ClearOpenOrderRequestDto
): BaseApiRequest(RequestContext("clearOpenOrder", token))
