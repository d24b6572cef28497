/*
 * Forwards the response context and a nullable SetUserCountryCodeResponseDto payload unchanged to
 * the BaseApiResponse constructor.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class SetUserCountryCodeResponse(context: ResponseContext,
                                 data: SetUserCountryCodeResponseDto?):
        BaseApiResponse<SetUserCountryCodeResponseDto>(context, data)
