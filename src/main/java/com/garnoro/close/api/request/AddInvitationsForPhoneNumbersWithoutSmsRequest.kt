/*
 * Same payload shape as the phone-number invitation request, but tagged
 * "addInvitationsForPhoneNumbersWithoutSms"; the token is optional and null by default.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class AddInvitationsForPhoneNumbersWithoutSmsRequest(
    token: String? = null,
    val data: AddInvitationsForPhoneNumbersWithoutSmsRequestDto
) : BaseApiRequest(RequestContext("addInvitationsForPhoneNumbersWithoutSms", token))
