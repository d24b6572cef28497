/*
 * Maps SurveyAnswer between its DTO and model forms in both directions. The DTO's id corresponds
 * to the model's surveyAnswerId, while the question id, chat id and both value fields keep their
 * names.
 */
package com.garnoro.close.api.converter

import app.model2.SurveyAnswer
import com.garnoro.close.api.converter.base.GenericConverter
import com.garnoro.close.api.dto.SurveyAnswerDto

object SurveyAnswerConverter: GenericConverter<SurveyAnswer, SurveyAnswerDto>() {

    override fun convertDtoToModel(dto: SurveyAnswerDto): SurveyAnswer {
        return SurveyAnswer(
                surveyAnswerId = dto.id,
                surveyQuestionId = dto.surveyQuestionId,
                chatId = dto.chatId,
                valueInt = dto.valueInt,
                valueString = dto.valueString
        )
    }

    /**
     * This is the reverse of convertDtoToModel, so surveyAnswerId goes back into the DTO's id. Any
     * field added to one direction needs adding to the other.
     */
    override fun convertModelToDto(model: SurveyAnswer): SurveyAnswerDto {
        return SurveyAnswerDto(
                id = model.surveyAnswerId,
                surveyQuestionId = model.surveyQuestionId,
                chatId = model.chatId,
                valueInt = model.valueInt,
                valueString = model.valueString
        )
    }
}
