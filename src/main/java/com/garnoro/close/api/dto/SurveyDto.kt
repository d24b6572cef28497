/*
 * Describes one survey of a show: its texts, button labels, flags, and the questions it contains.
 */
package com.garnoro.close.api.dto

/**
 * Each question is nested here as a full SurveyQuestionDto.
 */
data class SurveyDto(
    val id: Long,
    val showId: Long,
    val hasHeaderImage: Boolean,
    val name: String,
    val body: String,
    val sendButtonText: String,
    val cancelButtonText: String,
    val editButtonText: String,
    val recoverButtonText: String,
    val thankYouMessage: String,
    val showSubmitButton: Boolean,
    val canEdit: Boolean,
    val surveyQuestions: List<SurveyQuestionDto>
)
