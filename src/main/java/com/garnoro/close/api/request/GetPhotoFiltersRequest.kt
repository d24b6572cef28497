/*
 * Wraps the field-less GetPhotoFiltersRequestDto and gives RequestContext the name
 * "getPhotoFilters" plus an optional token.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class GetPhotoFiltersRequest(
  token: String? = null,
  val data: GetPhotoFiltersRequestDto
) : BaseApiRequest(
  context = RequestContext("getPhotoFilters", token)
)
