/*
 * Tags a show id payload with "addChatAndJoin" and an optional token, null unless given.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class AddChatAndJoinRequest(
    token: String? = null,
    val data: AddChatAndJoinRequestDto
) : BaseApiRequest(RequestContext("addChatAndJoin", token))
