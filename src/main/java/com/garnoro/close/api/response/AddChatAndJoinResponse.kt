/*
 * Pairs a ResponseContext with a nullable AddChatAndJoinResponseDto through BaseApiResponse and
 * adds no members of its own.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class AddChatAndJoinResponse(
    context: ResponseContext,
    data: AddChatAndJoinResponseDto?
) : 
    BaseApiResponse<AddChatAndJoinResponseDto>(context, data)
    {}
