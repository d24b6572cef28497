/*
 * Binds the photo filter payload to BaseApiResponse, passing the context and the nullable payload
 * straight through.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class GetPhotoFiltersResponse (context: ResponseContext, data: GetPhotoFiltersResponseDto?)
    : BaseApiResponse<GetPhotoFiltersResponseDto>(context, data) {

}
