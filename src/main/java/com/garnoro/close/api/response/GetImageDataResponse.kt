/*
 * Binds the image data payload type to BaseApiResponse, passing the context and the nullable
 * payload through unchanged.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class GetImageDataResponse(context: ResponseContext, data: GetImageDataResponseDto?)
    : BaseApiResponse<GetImageDataResponseDto>(context, data) {

}
