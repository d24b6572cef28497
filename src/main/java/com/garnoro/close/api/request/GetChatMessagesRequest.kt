/*
 * Wraps a GetChatMessagesRequestDto and gives RequestContext the fixed name "getChatMessages" plus
 * the token, which defaults to null.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class GetChatMessagesRequest(
  token: String? = null,
  val data: GetChatMessagesRequestDto
) : BaseApiRequest(
  context = RequestContext("getChatMessages", token)
)
