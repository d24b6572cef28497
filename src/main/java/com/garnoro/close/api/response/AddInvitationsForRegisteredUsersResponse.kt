/*
 * Pairs a ResponseContext with a nullable AddInvitationsForRegisteredUsersResponseDto through the
 * generic BaseApiResponse, adding no members of its own.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class AddInvitationsForRegisteredUsersResponse(
    context: ResponseContext,
    data: AddInvitationsForRegisteredUsersResponseDto?
) : 
    BaseApiResponse<AddInvitationsForRegisteredUsersResponseDto>(context, data)
    {}
