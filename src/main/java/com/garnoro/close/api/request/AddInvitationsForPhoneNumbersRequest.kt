/*
 * Tags a chat id and contact list with "addInvitationsForPhoneNumbers" and an optional token, null
 * unless given.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class AddInvitationsForPhoneNumbersRequest(
    token: String? = null,
    val data: AddInvitationsForPhoneNumbersRequestDto
) : BaseApiRequest(RequestContext("addInvitationsForPhoneNumbers", token))
