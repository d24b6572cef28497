/*
 * Describes one selectable option of a survey question.
 */
package com.garnoro.close.api.dto

/**
 * Options are keyed by a string uuid and ordered by sortOrder.
 */
data class SurveyQuestionOptionDto(
    val uuid: String,
    val surveyQuestionId: Long,
    val value: String,
    val name: String,
    val sortOrder: Int
)
