/*
 * Wraps a GetAccessCodeInfoRequestDto and builds its RequestContext from the fixed name
 * "getAccessCodeInfo" and an optional token.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class GetAccessCodeInfoRequest(
  token: String? = null,
  val data: GetAccessCodeInfoRequestDto
) : BaseApiRequest(
  context = RequestContext(
    "getAccessCodeInfo",
    token
  )
)
