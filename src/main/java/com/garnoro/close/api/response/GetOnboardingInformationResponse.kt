/*
 * Binds the onboarding information payload to BaseApiResponse, passing the context and the
 * nullable payload straight to it.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class GetOnboardingInformationResponse(context: ResponseContext, data: GetOnboardingInformationResponseDto?)
    : BaseApiResponse<GetOnboardingInformationResponseDto>(context, data) {

}
