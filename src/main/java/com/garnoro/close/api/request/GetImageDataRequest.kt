/*
 * Wraps a GetImageDataRequestDto and gives RequestContext the fixed name "getImageData" plus the
 * token, which defaults to null.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class GetImageDataRequest(
  token: String? = null,
  val data: GetImageDataRequestDto
) : BaseApiRequest(
  context = RequestContext(
    "getImageData",
    token
  )
)
