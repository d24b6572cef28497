/*
 * Builds a "getShowsByCloserCode" request, and the token defaults to null when callers leave it
 * out.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class GetShowsByCloserCodeRequest(token: String? = null, val data: GetShowsByCloserCodeRequestDto) :
    BaseApiRequest(RequestContext("getShowsByCloserCode", token))
