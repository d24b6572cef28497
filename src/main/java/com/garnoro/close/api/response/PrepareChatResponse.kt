/*
 * Forwards the context and a PrepareChatResponseDto, which may be null, to BaseApiResponse
 * unchanged.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class PrepareChatResponse(context: ResponseContext,
                          data: PrepareChatResponseDto?):
        BaseApiResponse<PrepareChatResponseDto>(context, data)
