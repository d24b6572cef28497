/*
 * Wraps a StartPaymentSessionRequestDto with a RequestContext named "startPaymentSession"; the
 * token defaults to null.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

/**
 * This constructor token goes to RequestContext and is separate from the data's own token field.
 */
class StartPaymentSessionRequest(token: String? = null, val data: StartPaymentSessionRequestDto) :
    BaseApiRequest(RequestContext("startPaymentSession", token))
