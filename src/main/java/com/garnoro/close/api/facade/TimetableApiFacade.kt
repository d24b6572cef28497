/*
 * Loads the timetable for a chat message UUID through the injected CloserApiClient and converts it
 * to a TimetableFull. init injects the client from the CloseChannelController graph, so it is in
 * place before getTimetable runs. A successful response with a null timetableDto is logged through
 * LogForCrashlyticsException and reported as EMPTY_RETURN_OBJECT. Other failures go through
 * baseFailureCallback, built from the caller's failureCallback.
 */
package com.garnoro.close.api.facade

import app.failure.ApiCallError
import app.failure.Failure
import app.api2.ClientErrorCode
import app.chat3.TimetableFull
import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.base.BaseApiFacade
import com.garnoro.close.api.converter.TimetableConverter
import com.garnoro.close.api.request.GetTimetableRequestDto
import com.garnoro.close.utils.LogForCrashlyticsException
import com.garvizo.close.channel.sdk.CloseChannelController
import javax.inject.Inject

class TimetableApiFacade: BaseApiFacade() {

  @Inject lateinit var closerApiClient: CloserApiClient

  init {
    CloseChannelController.graph.inject(this)
  }

  fun getTimetable(
    chatMessageUuid: String,
    successCallback: (timetableFull: TimetableFull) -> Unit,
    failureCallback: (error: Failure) -> Unit
  ) {
    val requestDto = GetTimetableRequestDto(chatMessageUuid)

    closerApiClient.getTimetable(requestDto, { getTimetableResponseDto ->
      if (getTimetableResponseDto.timetableDto != null) {
        // Reached only when timetableDto is non-null, so successCallback always gets a converted
        // timetable.
        val timetable = TimetableConverter.convertDtoToModel(getTimetableResponseDto.timetableDto)
        successCallback(timetable)
      } else {
        LogForCrashlyticsException("Success getTimetable with empty timetableDto", null)
        failureCallback(ApiCallError(ClientErrorCode.EMPTY_RETURN_OBJECT))
      }

    }, baseFailureCallback(failureCallback))
  }

  companion object {
    private val TAG = TimetableApiFacade::class.java.simpleName
  }
}
