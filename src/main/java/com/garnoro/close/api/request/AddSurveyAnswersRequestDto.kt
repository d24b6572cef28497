/*
 * Holds a Long chat id with the list of SurveyAnswerDto entries for it.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.dto.SurveyAnswerDto

data class AddSurveyAnswersRequestDto(
    val chatId: Long,
    val surveyAnswerDtos: List<SurveyAnswerDto>
)
