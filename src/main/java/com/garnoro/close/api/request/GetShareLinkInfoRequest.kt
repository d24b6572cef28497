/*
 * Builds a request named "getShareLinkInfo" from an optional token and a code payload.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class GetShareLinkInfoRequest(token: String? = null, val data: GetShareLinkInfoRequestDto) :
    BaseApiRequest(RequestContext("getShareLinkInfo", token))
