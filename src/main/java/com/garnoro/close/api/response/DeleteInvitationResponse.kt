/*
 * Pairs a ResponseContext with a nullable DeleteInvitationResponseDto through BaseApiResponse and
 * adds no members of its own.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class DeleteInvitationResponse(
    context: ResponseContext,
    data: DeleteInvitationResponseDto?
) : 
    BaseApiResponse<DeleteInvitationResponseDto>(context, data)
    {}
