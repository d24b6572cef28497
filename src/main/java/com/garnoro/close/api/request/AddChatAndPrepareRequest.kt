/*
 * Tags a show id payload with "addChatAndPrepare" and an optional token, null unless given.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class AddChatAndPrepareRequest(
    token: String? = null,
    val data: AddChatAndPrepareRequestDto
) : BaseApiRequest(RequestContext("addChatAndPrepare", token))
