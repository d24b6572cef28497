/*
 * Passes its response context and nullable RemoveUserFromChatResponseDto payload straight to the
 * BaseApiResponse constructor.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class RemoveUserFromChatResponse(context: ResponseContext,
                                 data: RemoveUserFromChatResponseDto?):
        BaseApiResponse<RemoveUserFromChatResponseDto>(context, data)
