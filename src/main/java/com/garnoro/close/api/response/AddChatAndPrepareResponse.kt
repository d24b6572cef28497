/*
 * Pairs a ResponseContext with a nullable AddChatAndPrepareResponseDto through BaseApiResponse and
 * adds no members of its own.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class AddChatAndPrepareResponse(
    context: ResponseContext,
    data: AddChatAndPrepareResponseDto?
) : 
    BaseApiResponse<AddChatAndPrepareResponseDto>(context, data)
    {}
