/*
 * Binds the leave chat payload to BaseApiResponse, passing the context and the nullable payload
 * through unchanged.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class LeaveChatResponse (context: ResponseContext, data: LeaveChatResponseDto?)
    : BaseApiResponse<LeaveChatResponseDto>(context, data) {

}
