/*
 * Fetches the list of photo filters through the injected API client and hands the converted models
 * to the caller's success callback. The constructor injects the client from the
 * CloseChannelController graph, so closerApiClient is set before getPhotoFilters can be called. A
 * response with no filter list goes to failureCallback as EMPTY_RETURN_OBJECT. Client failures are
 * routed through baseFailureCallback, built from that same callback.
 */
package com.garnoro.close.api.facade

import app.api2.ClientErrorCode
import app.failure.ApiCallError
import app.failure.Failure
import app.model2.PhotoFilter
import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.base.BaseApiFacade
import com.garnoro.close.api.converter.PhotoFilterConverter
import com.garnoro.close.api.request.GetPhotoFiltersRequestDto
import com.garvizo.close.channel.sdk.CloseChannelController
import javax.inject.Inject

class PhotoFilterApiFacade: BaseApiFacade() {

  /**
   * Set by the injection in init; because it is lateinit, reading it before injection throws
   * UninitializedPropertyAccessException.
   */
  @Inject lateinit var closerApiClient: CloserApiClient

  init {
    CloseChannelController.graph.inject(this)
  }

  fun getPhotoFilters(
    successCallback: (photoFilters: List<PhotoFilter>) -> Unit,
    failureCallback: (error: Failure) -> Unit
  ) {
    // The request takes no parameters, and a new DTO is built for each call.
    val requestDto = GetPhotoFiltersRequestDto()

    // ?.let runs only for a non-null list, and let here returns Unit, so run fires only when
    // photoFilterDtos is null. An empty but non-null list is still converted and reported as a
    // success.
    closerApiClient.getPhotoFilters(requestDto, { getPhotoFiltersResponseDto ->
      getPhotoFiltersResponseDto.photoFilterDtos?.let { photoFilterDtos ->
        val photoFilters = PhotoFilterConverter.convertDtoToModel(photoFilterDtos)
        successCallback(photoFilters)
      } ?: run {
        // A success without a list is reported as EMPTY_RETURN_OBJECT, straight to the caller's
        // callback rather than through baseFailureCallback.
        failureCallback(ApiCallError(ClientErrorCode.EMPTY_RETURN_OBJECT))
      }
    }, baseFailureCallback(failureCallback))
  }

  companion object {
    private val TAG = PhotoFilterApiFacade::class.java.simpleName
  }
}
