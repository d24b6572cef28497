/*
 * Pairs a ResponseContext with a nullable AddUnverifiedUserResponseDto through BaseApiResponse and
 * adds no members of its own.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class AddUnverifiedUserResponse(
    context: ResponseContext,
    data: AddUnverifiedUserResponseDto?
) : 
    BaseApiResponse<AddUnverifiedUserResponseDto>(context, data)
    {}
