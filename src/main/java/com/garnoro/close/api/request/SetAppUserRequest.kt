/*
 * Pairs a SetAppUserRequestDto with the "setAppUser" request context and an optional token.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class SetAppUserRequest(
    token: String? = null,
    val data: SetAppUserRequestDto
) : BaseApiRequest(RequestContext("setAppUser", token))
