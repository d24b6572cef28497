/*
 * Wraps the field-less GetHomeSpaceRequestDto and gives RequestContext the name "getHomeSpace"
 * plus an optional token.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class GetHomeSpaceRequest(
  token: String? = null,
  val data: GetHomeSpaceRequestDto
) : BaseApiRequest(
  context = RequestContext(
    "getHomeSpace",
    token
  )
)
