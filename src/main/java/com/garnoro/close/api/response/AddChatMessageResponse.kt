/*
 * Pairs a ResponseContext with a nullable AddChatMessageResponseDto through BaseApiResponse and
 * adds no members of its own.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class AddChatMessageResponse(
    context: ResponseContext,
    data: AddChatMessageResponseDto?
) : 
    BaseApiResponse<AddChatMessageResponseDto>(context, data)
    {}
