/*
 * Pairs a ResponseContext with a nullable AddShopProductToOpenOrderResponseDto through the generic
 * BaseApiResponse, adding no members of its own.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class AddShopProductToOpenOrderResponse(
    context: ResponseContext,
    data: AddShopProductToOpenOrderResponseDto?
) : 
    BaseApiResponse<AddShopProductToOpenOrderResponseDto>(context, data)
    {}
