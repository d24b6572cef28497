/*
 * Describes one survey question: its type, numeric and length limits, any current answer value,
 * and its selectable options.
 */
package com.garnoro.close.api.dto

data class SurveyQuestionDto(
    val id: Long,
    val surveyId: Long,
    val name: String,
    val description: String,
    val questionType: String,
    val minimumValue: Int,
    val maximumValue: Int,
    val maximumLength: Int,
    val options: String?,
    val valueInt: Int?,
    val valueString: String?,
    val optionDtos: List<SurveyQuestionOptionDto>
) {
    /**
     * Lists four question types, but questionType is a plain String, so no value is checked
     * against these names.
     */
    enum class SurveyQuestionQuestionTypeEnumDto {
        TEXT,
        SLIDER,
        BUTTONS,
        DETAIL_VIEW_SELECTOR
    }
}
