/*
 * Survey payload wrapping a single SurveyDto that may be null.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto
import com.garnoro.close.api.dto.SurveyDto

class GetSurveyResponseDto(val surveyDto: SurveyDto?)
    : BaseApiResponseDto() {
}
