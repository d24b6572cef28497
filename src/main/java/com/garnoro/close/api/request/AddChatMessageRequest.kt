/*
 * Tags a chat message payload with "addChatMessage" and an optional token, null unless given.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class AddChatMessageRequest(
    token: String? = null,
    val data: AddChatMessageRequestDto
) : BaseApiRequest(RequestContext("addChatMessage", token))
