/*
 * Wraps a GenerateShareLinkRequestDto and builds its RequestContext from the fixed name
 * "generateShareLink" and an optional token.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class GenerateShareLinkRequest(
  token: String? = null,
  val data: GenerateShareLinkRequestDto
) : BaseApiRequest(
  context = RequestContext(
    "generateShareLink",
    token
  )
)
