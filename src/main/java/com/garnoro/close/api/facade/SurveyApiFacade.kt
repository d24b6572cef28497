/*
 * Sends survey answers for a chat and loads a survey for a chat message UUID, both through the
 * injected CloserApiClient. addSurveyAnswers converts the answer models to DTOs before building
 * the request, and getSurvey converts the response DTO back to a SurveyFull. In both methods
 * client failures go through baseFailureCallback. A successful response without a survey is logged
 * and reported as EMPTY_RETURN_OBJECT.
 */
package com.garnoro.close.api.facade

import app.failure.ApiCallError
import app.failure.Failure
import app.api2.ClientErrorCode
import app.chat3.SurveyFull
import app.model2.SurveyAnswer
import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.base.BaseApiFacade
import com.garnoro.close.api.converter.SurveyAnswerConverter
import com.garnoro.close.api.converter.SurveyConverter
import com.garnoro.close.api.request.AddSurveyAnswersRequestDto
import com.garnoro.close.api.request.GetSurveyRequestDto
import com.garnoro.close.utils.LogForCrashlyticsException
import com.garvizo.close.channel.sdk.CloseChannelController
import javax.inject.Inject

class SurveyApiFacade: BaseApiFacade() {

  @Inject lateinit var closerApiClient: CloserApiClient

  init {
    CloseChannelController.graph.inject(this)
  }

  fun addSurveyAnswers(
    chatId: Long,
    surveyAnswers: List<SurveyAnswer>,
    successCallback: () -> Unit,
    failureCallback: (error: Failure) -> Unit
  ) {
    // The whole answer list is converted before any network call, so an exception thrown by the
    // converter propagates out of addSurveyAnswers rather than reaching failureCallback.
    val surveyAnswerDtos = SurveyAnswerConverter.convertModelToDto(surveyAnswers)
    val requestDto = AddSurveyAnswersRequestDto(chatId, surveyAnswerDtos)

    // The response body is discarded, so success only means the client reported a success.
    closerApiClient.addSurveyAnswers(requestDto, { _ ->
      successCallback()
    }, baseFailureCallback(failureCallback))
  }

  fun getSurvey(
    chatMessageUuid: String,
    successCallback: (surveyFull: SurveyFull) -> Unit,
    failureCallback: (error: Failure) -> Unit
  ) {
    val requestDto = GetSurveyRequestDto(chatMessageUuid)

    closerApiClient.getSurvey(requestDto, { getSurveyResponseDto ->
      if (getSurveyResponseDto.surveyDto != null) {
        // Unlike the other converters in these facades, this one also receives the caller's
        // chatMessageUuid, so the model is built from both the response DTO and the request key.
        val survey = SurveyConverter.convertDtoToModelWithExistingProperties(getSurveyResponseDto.surveyDto, chatMessageUuid)
        successCallback(survey)
      } else {
        LogForCrashlyticsException("Success getSurvey with empty surveyDto", null)
        failureCallback(ApiCallError(ClientErrorCode.EMPTY_RETURN_OBJECT))
      }

    }, baseFailureCallback(failureCallback))
  }

  companion object {
    private val TAG = SurveyApiFacade::class.java.simpleName
  }
}
