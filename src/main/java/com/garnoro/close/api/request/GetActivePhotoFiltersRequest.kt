/*
 * Wraps a GetActivePhotoFiltersRequestDto and gives RequestContext the fixed name
 * "getActivePhotoFilters" plus the token, which defaults to null.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class GetActivePhotoFiltersRequest(
  token: String? = null,
  val data: GetActivePhotoFiltersRequestDto
) : BaseApiRequest(
  context = RequestContext(
    "getActivePhotoFilters",
    token
  )
)
