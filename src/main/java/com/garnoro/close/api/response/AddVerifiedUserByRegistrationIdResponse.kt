/*
 * Pairs a ResponseContext with a nullable AddVerifiedUserByRegistrationIdResponseDto through the
 * generic BaseApiResponse, adding no members of its own.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class AddVerifiedUserByRegistrationIdResponse(
    context: ResponseContext,
    data: AddVerifiedUserByRegistrationIdResponseDto?
) : 
    BaseApiResponse<AddVerifiedUserByRegistrationIdResponseDto>(context, data)
    {}
