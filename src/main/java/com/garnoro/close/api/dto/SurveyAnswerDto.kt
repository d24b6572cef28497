/*
 * Carries one chat's answer to a survey question, held as an integer or a string.
 */
package com.garnoro.close.api.dto

data class SurveyAnswerDto(
    val id: Long,
    val surveyQuestionId: Long,
    val chatId: Long,
    val valueInt: Int?,
    val valueString: String?
)
