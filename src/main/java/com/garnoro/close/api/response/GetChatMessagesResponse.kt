/*
 * Pairs a ResponseContext with a nullable GetChatMessagesResponseDto through BaseApiResponse and
 * adds no members of its own.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class GetChatMessagesResponse(
    context: ResponseContext,
    data: GetChatMessagesResponseDto?
) : 
    BaseApiResponse<GetChatMessagesResponseDto>(context, data)
    {}
