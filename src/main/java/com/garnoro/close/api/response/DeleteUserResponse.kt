/*
 * Pairs a ResponseContext with a nullable DeleteUserResponseDto through BaseApiResponse and adds
 * no members of its own.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class DeleteUserResponse(
    context: ResponseContext,
    data: DeleteUserResponseDto?
) : 
    BaseApiResponse<DeleteUserResponseDto>(context, data)
    {}
