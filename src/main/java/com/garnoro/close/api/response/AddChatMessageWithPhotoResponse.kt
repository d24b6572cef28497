/*
 * Pairs a ResponseContext with a nullable AddChatMessageWithPhotoResponseDto through
 * BaseApiResponse, and adds no members of its own.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class AddChatMessageWithPhotoResponse(
    context: ResponseContext,
    data: AddChatMessageWithPhotoResponseDto?
) : 
    BaseApiResponse<AddChatMessageWithPhotoResponseDto>(context, data)
    {}
