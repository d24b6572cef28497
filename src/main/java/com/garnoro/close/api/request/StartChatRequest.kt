/*
 * Wraps a StartChatRequestDto with a RequestContext named "startChat" plus an optional token.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class StartChatRequest(token: String? = null, val data: StartChatRequestDto) :
    BaseApiRequest(RequestContext("startChat", token))
