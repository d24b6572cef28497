/*
 * Builds a "joinChat" request from an optional token and a chat id payload.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class JoinChatRequest(token: String? = null, val data: JoinChatRequestDto) :
    BaseApiRequest(RequestContext("joinChat", token))
