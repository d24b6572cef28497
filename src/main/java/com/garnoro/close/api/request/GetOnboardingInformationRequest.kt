/*
 * Wraps the field-less GetOnboardingInformationRequestDto and gives RequestContext the name
 * "getOnboardingInformation" plus an optional token.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class GetOnboardingInformationRequest(
  token: String? = null,
  val data: GetOnboardingInformationRequestDto
) : BaseApiRequest(
  context = RequestContext("getOnboardingInformation", token)
)
