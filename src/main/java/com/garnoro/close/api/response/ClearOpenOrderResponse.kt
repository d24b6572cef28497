/*
 * Pairs a ResponseContext with a nullable ClearOpenOrderResponseDto through BaseApiResponse and
 * adds no members of its own.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class ClearOpenOrderResponse(
    context: ResponseContext,
    data: ClearOpenOrderResponseDto?
) : 
    BaseApiResponse<ClearOpenOrderResponseDto>(context, data)
    {}
