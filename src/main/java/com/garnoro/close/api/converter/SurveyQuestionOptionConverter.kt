/*
 * Maps a survey question option DTO to a SurveyQuestionOption row. It copies uuid,
 * surveyQuestionId, value, name and sortOrder by name.
 */
package com.garnoro.close.api.converter

import app.model2.SurveyQuestionOption
import com.garnoro.close.api.converter.base.DtoToModelConverter
import com.garnoro.close.api.dto.SurveyQuestionOptionDto

object SurveyQuestionOptionConverter : DtoToModelConverter<SurveyQuestionOption, SurveyQuestionOptionDto>() {

    override fun convertDtoToModel(dto: SurveyQuestionOptionDto): SurveyQuestionOption {
        return SurveyQuestionOption(
                uuid = dto.uuid,
                surveyQuestionId = dto.surveyQuestionId,
                value = dto.value,
                name = dto.name,
                sortOrder = dto.sortOrder
        )
    }
}
