/*
 * Builds a base request for the "setAppUserLocation" method, keeping the coordinates in data and
 * the optional token in the context.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class SetAppUserLocationRequest(
    token: String? = null,
    val data: SetAppUserLocationRequestDto,
) : BaseApiRequest(
    context = RequestContext(
        method = "setAppUserLocation",
        token = token
    )
)
