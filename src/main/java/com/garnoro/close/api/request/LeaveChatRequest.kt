/*
 * Builds a "leaveChat" request with the same shape as joinChat, differing only in the request
 * name.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class LeaveChatRequest(token: String? = null, val data: LeaveChatRequestDto) :
    BaseApiRequest(RequestContext("leaveChat", token))
