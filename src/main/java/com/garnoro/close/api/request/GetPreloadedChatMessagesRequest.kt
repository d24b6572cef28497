/*
 * Wraps the field-less GetPreloadedChatMessagesRequestDto and gives RequestContext the fixed name
 * "getPreloadedChatMessages" plus the token, which defaults to null.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class GetPreloadedChatMessagesRequest(
  token: String? = null,
  val data: GetPreloadedChatMessagesRequestDto
) : BaseApiRequest(
  context = RequestContext(
    "getPreloadedChatMessages",
    token
  )
)
