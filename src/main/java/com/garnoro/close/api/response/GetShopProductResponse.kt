/*
 * Binds the shop product payload to BaseApiResponse, passing the context and the nullable payload
 * through unchanged.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class GetShopProductResponse(context: ResponseContext, data: GetShopProductResponseDto?)
    : BaseApiResponse<GetShopProductResponseDto>(context, data) {

}
