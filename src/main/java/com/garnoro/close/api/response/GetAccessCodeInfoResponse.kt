/*
 * Pairs a ResponseContext with a nullable GetAccessCodeInfoResponseDto through BaseApiResponse and
 * adds no members of its own.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class GetAccessCodeInfoResponse(
    context: ResponseContext,
    data: GetAccessCodeInfoResponseDto?
) : 
    BaseApiResponse<GetAccessCodeInfoResponseDto>(context, data)
    {}
