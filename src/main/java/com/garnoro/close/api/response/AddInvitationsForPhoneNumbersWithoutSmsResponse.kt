/*
 * Pairs a ResponseContext with a nullable AddInvitationsForPhoneNumbersWithoutSmsResponseDto
 * through the generic BaseApiResponse, adding no members of its own.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class AddInvitationsForPhoneNumbersWithoutSmsResponse(
    context: ResponseContext,
    data: AddInvitationsForPhoneNumbersWithoutSmsResponseDto?
) : 
    BaseApiResponse<AddInvitationsForPhoneNumbersWithoutSmsResponseDto>(context, data)
{}
