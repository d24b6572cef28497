/*
 * Converts a survey question DTO into a SurveyQuestionFull holding the question row and, when
 * present, its answer options. It also maps the question type DTO enum to the model enum. The
 * DTO's id becomes surveyQuestionId, and the other scalar fields copy across by name.
 */
package com.garnoro.close.api.converter

import app.chat3.SurveyQuestionFull
import app.model2.SurveyQuestion
import com.garnoro.close.api.converter.base.DtoToModelConverter
import com.garnoro.close.api.dto.SurveyQuestionDto
import com.garnoro.close.api.dto.SurveyQuestionDto.SurveyQuestionQuestionTypeEnumDto
import event.model.QuestionType

object SurveyQuestionConverter : DtoToModelConverter<SurveyQuestionFull, SurveyQuestionDto>() {

    /**
     * This is an exhaustive when over the four DTO question types. A new type on the DTO side will
     * not compile until it gets a branch here.
     */
    fun convertSurveyQuestionQuestionTypeEnumDtoToModel(enumDto: SurveyQuestionQuestionTypeEnumDto) =
            when (enumDto) {
                SurveyQuestionQuestionTypeEnumDto.TEXT -> QuestionType.TEXT
                SurveyQuestionQuestionTypeEnumDto.SLIDER -> QuestionType.SLIDER
                SurveyQuestionQuestionTypeEnumDto.BUTTONS -> QuestionType.BUTTONS
                SurveyQuestionQuestionTypeEnumDto.DETAIL_VIEW_SELECTOR -> QuestionType.DETAIL_VIEW_SELECTOR
            }

    override fun convertDtoToModel(dto: SurveyQuestionDto): SurveyQuestionFull {

        val result = SurveyQuestionFull()

        result.surveyQuestion = SurveyQuestion(
                surveyQuestionId = dto.id,
                surveyId = dto.surveyId,
                name = dto.name,
                description = dto.description,
                questionType = dto.questionType,
                minimumValue = dto.minimumValue,
                maximumValue = dto.maximumValue,
                maximumLength = dto.maximumLength,
                valueInt = dto.valueInt,
                valueString = dto.valueString
        )

        // With an empty option list the converter is skipped, and options stays as
        // SurveyQuestionFull initialises it. For example, a TEXT question with no options gets no
        // options assignment, while a BUTTONS question with three options gets a list of three.
        if (dto.optionDtos.isNotEmpty()) {
            val surveyQuestionOptions = SurveyQuestionOptionConverter.convertDtoToModel(dto.optionDtos)
            result.options = surveyQuestionOptions.toMutableList()
        }

        return result
    }
}
