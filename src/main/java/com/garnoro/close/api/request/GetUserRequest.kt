/*
 * Builds a "getUser" request from an optional token and a numeric user id.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class GetUserRequest(token: String? = null, val data: GetUserRequestDto) :
    BaseApiRequest(RequestContext("getUser", token))
