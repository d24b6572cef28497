/*
 * Binds the purchased item collection payload to BaseApiResponse, handing the context and the
 * nullable payload to the base class.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class GetPurchasedItemCollectionResponse (context: ResponseContext, data: GetPurchasedItemCollectionResponseDto?)
    : BaseApiResponse<GetPurchasedItemCollectionResponseDto>(context, data) {

}
