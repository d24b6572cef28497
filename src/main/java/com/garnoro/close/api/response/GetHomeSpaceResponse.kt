/*
 * Pairs a ResponseContext with a nullable GetHomeSpaceResponseDto through BaseApiResponse and adds
 * no members of its own.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class GetHomeSpaceResponse(
    context: ResponseContext,
    data: GetHomeSpaceResponseDto?
) : 
    BaseApiResponse<GetHomeSpaceResponseDto>(context, data)
    {}
