/*
 * Pairs a ResponseContext with a nullable AddSurveyAnswersResponseDto through BaseApiResponse and
 * adds no members of its own.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class AddSurveyAnswersResponse(
    context: ResponseContext,
    data: AddSurveyAnswersResponseDto?
) : 
    BaseApiResponse<AddSurveyAnswersResponseDto>(context, data)
    {}
