/*
 * Wraps the field-less GetGeofencesRequestDto and gives RequestContext the name "getGeofences"
 * plus an optional token.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class GetGeofencesRequest(
  token: String? = null,
  val data: GetGeofencesRequestDto
) : BaseApiRequest(
  context = RequestContext(
    "getGeofences",
    token
  )
)
