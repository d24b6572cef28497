/*
 * Forwards the context and a nullable VerifyUserResponseDto payload unchanged to the
 * BaseApiResponse constructor.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class VerifyUserResponse(context: ResponseContext,
                         data: VerifyUserResponseDto?):
        BaseApiResponse<VerifyUserResponseDto>(context, data)
