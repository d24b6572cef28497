/*
 * Forwards the context and a nullable SetAppUserResponseDto payload to the BaseApiResponse
 * constructor without change.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class SetAppUserResponse(context: ResponseContext,
                         data: SetAppUserResponseDto?):
        BaseApiResponse<SetAppUserResponseDto>(context, data)
