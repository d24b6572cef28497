/*
 * Pairs a ResponseContext with a nullable AddInvitationsForPhoneNumbersResponseDto through the
 * generic BaseApiResponse, adding no members of its own.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class AddInvitationsForPhoneNumbersResponse(
    context: ResponseContext,
    data: AddInvitationsForPhoneNumbersResponseDto?
) : 
    BaseApiResponse<AddInvitationsForPhoneNumbersResponseDto>(context, data)
    {}
