/*
 * Builds a "getSurvey" request from an optional token and a message-UUID payload.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class GetSurveyRequest(token: String? = null, val data: GetSurveyRequestDto) :
    BaseApiRequest(RequestContext("getSurvey", token))
