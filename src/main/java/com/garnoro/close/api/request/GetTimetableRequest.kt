/*
 * Builds a "getTimetable" request carrying an optional token and a message-UUID payload.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class GetTimetableRequest(token: String? = null, val data: GetTimetableRequestDto) :
    BaseApiRequest(RequestContext("getTimetable", token))
