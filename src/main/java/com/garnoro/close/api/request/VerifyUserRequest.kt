/*
 * Wraps a VerifyUserRequestDto with a RequestContext named "verifyUser" plus an optional token.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class VerifyUserRequest(token: String? = null, val data: VerifyUserRequestDto) :
    BaseApiRequest(RequestContext("verifyUser", token))
