/*
 * Binds the shows-by-closer-code payload to BaseApiResponse, passing the context and the nullable
 * payload through unchanged.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class GetShowsByCloserCodeResponse(context: ResponseContext, data: GetShowsByCloserCodeResponseDto?)
    : BaseApiResponse<GetShowsByCloserCodeResponseDto>(context, data) {

}
