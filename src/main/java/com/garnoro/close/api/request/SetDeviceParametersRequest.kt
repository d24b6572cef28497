/*
 * Pairs a SetDeviceParametersRequestDto with the "setDeviceParameters" context; the token defaults
 * to null when omitted.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class SetDeviceParametersRequest(
    token: String? = null,
    val data: SetDeviceParametersRequestDto
) : BaseApiRequest(RequestContext("setDeviceParameters", token))
