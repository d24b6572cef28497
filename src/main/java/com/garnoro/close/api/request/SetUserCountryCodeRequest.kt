/*
 * Pairs a SetUserCountryCodeRequestDto with the "setUserCountryCode" context; the token is
 * optional and defaults to null.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class SetUserCountryCodeRequest(
    token: String? = null,
    val data: SetUserCountryCodeRequestDto
) : BaseApiRequest(RequestContext("setUserCountryCode", token))
