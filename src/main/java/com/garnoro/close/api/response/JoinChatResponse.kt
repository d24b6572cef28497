/*
 * Binds the join chat payload to BaseApiResponse, passing the context and the nullable payload
 * through unchanged.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class JoinChatResponse(context: ResponseContext, data: JoinChatResponseDto?)
    : BaseApiResponse<JoinChatResponseDto>(context, data) {

}
