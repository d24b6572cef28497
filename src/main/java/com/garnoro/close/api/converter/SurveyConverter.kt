/*
 * Builds a SurveyFull from a survey DTO plus a chat message uuid supplied by the caller, then
 * converts the nested questions. This is a plain object with one method and no converter base
 * class, so no list form exists.
 */
package com.garnoro.close.api.converter

import app.chat3.SurveyFull
import app.model2.Survey
import com.garnoro.close.api.dto.SurveyDto

object SurveyConverter  {

    /**
     * chatMessageUuid is not in the DTO, so the caller must pass the uuid of the message that
     * carries this survey. Three flags take values from differently named DTO fields: dismissible
     * from hasHeaderImage, showPushNotification from showSubmitButton and active from canEdit.
     */
    fun convertDtoToModelWithExistingProperties(dto: SurveyDto,
                                                chatMessageUuid: String): SurveyFull {
        val result = SurveyFull()

        result.survey = Survey(
                chatMessageUuid = chatMessageUuid,
                surveyId = dto.id,
                showId = dto.showId,
                dismissible = dto.hasHeaderImage,
                name = dto.name,
                body = dto.body,
                sendButtonText = dto.sendButtonText,
                cancelButtonText = dto.cancelButtonText,
                editButtonText = dto.editButtonText,
                recoverButtonText = dto.recoverButtonText,
                thankYouMessage = dto.thankYouMessage,
                showPushNotification = dto.showSubmitButton,
                active = dto.canEdit
        )

        // Each question is converted with its options through SurveyQuestionConverter's list
        // method.
        val surveyQuestionFulls = SurveyQuestionConverter.convertDtoToModel(dto.surveyQuestions)
        result.questions = surveyQuestionFulls.toMutableList()

        return result
    }
}
