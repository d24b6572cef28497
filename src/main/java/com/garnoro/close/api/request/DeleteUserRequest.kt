/*
 * Pairs a DeleteUserRequestDto with a RequestContext named deleteUser; the token defaults to null
 * when omitted.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class DeleteUserRequest(
    token: String? = null,
    val data: DeleteUserRequestDto
): BaseApiRequest(RequestContext("deleteUser", token))
