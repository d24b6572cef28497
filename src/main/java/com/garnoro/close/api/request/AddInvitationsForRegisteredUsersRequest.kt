/*
 * Tags an AddInvitationsForRegisteredUsersRequestDto payload with
 * "addInvitationsForRegisteredUsers" and an optional token, null unless given.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class AddInvitationsForRegisteredUsersRequest(
    token: String? = null,
    val data: AddInvitationsForRegisteredUsersRequestDto
) : BaseApiRequest(RequestContext("addInvitationsForRegisteredUsers", token))
