/*
 * Tags a photo message payload with "addChatMessageWithPhoto" and an optional token, null unless
 * given.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class AddChatMessageWithPhotoRequest(
    token: String? = null,
    val data: AddChatMessageWithPhotoRequestDto
) : BaseApiRequest(RequestContext("addChatMessageWithPhoto", token))
