/*
 * Pairs an AddSurveyAnswersRequestDto with a RequestContext named addSurveyAnswers; an omitted
 * token is passed as null.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class AddSurveyAnswersRequest(
    token: String? = null,
    val data: AddSurveyAnswersRequestDto
): BaseApiRequest(RequestContext("addSurveyAnswers", token))
