/*
 * Pairs a ResponseContext with a nullable DeleteTestDataResponseDto through BaseApiResponse and
 * adds no members of its own.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class DeleteTestDataResponse(
    context: ResponseContext,
    data: DeleteTestDataResponseDto?
) : 
    BaseApiResponse<DeleteTestDataResponseDto>(context, data)
    {}
