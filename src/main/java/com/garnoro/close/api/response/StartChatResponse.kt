/*
 * Forwards the context and a nullable StartChatResponseDto payload to BaseApiResponse without
 * adding behaviour.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class StartChatResponse(context: ResponseContext,
                        data: StartChatResponseDto?):
        BaseApiResponse<StartChatResponseDto>(context, data)
