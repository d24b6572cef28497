/*
 * Builds a request named "getRelatedUsers" from an optional token and a payload that carries no
 * fields.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class GetRelatedUsersRequest(token: String? = null, val data: GetRelatedUsersRequestDto) :
    BaseApiRequest(RequestContext("getRelatedUsers", token))
