/*
 * Wraps a DeleteInvitationRequestDto under the context name deleteInvitation, with a token that is
 * null unless given.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class DeleteInvitationRequest(
    token: String? = null,
    val data: DeleteInvitationRequestDto
): BaseApiRequest(RequestContext("deleteInvitation", token))
