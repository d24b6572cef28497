/*
 * Hands the response context and a nullable SetAppUserLocationResponseDto payload unchanged to the
 * BaseApiResponse constructor.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class SetAppUserLocationResponse(context: ResponseContext,
                                 data: SetAppUserLocationResponseDto?):
        BaseApiResponse<SetAppUserLocationResponseDto>(context, data)
