/*
 * Wraps a ShareTicketRequestDto with a RequestContext named "shareTicket" plus an optional token.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class ShareTicketRequest(token: String? = null, val data: ShareTicketRequestDto) :
    BaseApiRequest(RequestContext("shareTicket", token))
