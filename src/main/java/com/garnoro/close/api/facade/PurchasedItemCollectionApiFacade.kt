/*
 * Wraps two API client calls about purchased items: loading a purchased item collection keyed by a
 * chat message UUID, and sharing a ticket with a receiver. Each method builds a request DTO, calls
 * closerApiClient, and reports back through the caller's callbacks, with client failures going
 * through baseFailureCallback. A successful collection response with a null DTO is passed to
 * LogForCrashlyticsException and then reported as EMPTY_RETURN_OBJECT. The client is injected in
 * init, before any method can run.
 */
package com.garnoro.close.api.facade

import app.failure.ApiCallError
import app.failure.Failure
import app.api2.ClientErrorCode
import app.chat3.PurchasedItemCollectionFull
import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.base.BaseApiFacade
import com.garnoro.close.api.converter.PurchasedItemCollectionConverter
import com.garnoro.close.api.request.GetPurchasedItemCollectionRequestDto
import com.garnoro.close.api.request.ShareTicketRequestDto
import com.garnoro.close.utils.LogForCrashlyticsException
import com.garvizo.close.channel.sdk.CloseChannelController
import javax.inject.Inject

class PurchasedItemCollectionApiFacade: BaseApiFacade() {

  @Inject lateinit var closerApiClient: CloserApiClient

  init {
    CloseChannelController.graph.inject(this)
  }

  /**
   * The converted PurchasedItemCollectionFull goes to successCallback only when the response
   * actually holds a collection DTO.
   */
  fun getPurchasedItemCollection(
    chatMessageUuid: String,
    successCallback: (purchasedItemCollectionFull: PurchasedItemCollectionFull) -> Unit,
    failureCallback: (error: Failure) -> Unit
  ) {
    val requestDto = GetPurchasedItemCollectionRequestDto(chatMessageUuid)

    closerApiClient.getPurchasedItemCollection(requestDto, { getPurchasedItemCollectionResponseDto ->
      if (getPurchasedItemCollectionResponseDto.purchasedItemCollectionDto != null) {
        val purchasedItemCollection = PurchasedItemCollectionConverter.convertDtoToModel(getPurchasedItemCollectionResponseDto.purchasedItemCollectionDto)
        successCallback(purchasedItemCollection)
      } else {
        // Called with a null second argument before the failure is reported; the caller still
        // receives only the EMPTY_RETURN_OBJECT error.
        LogForCrashlyticsException("Success getPurchasedItemCollection with empty purchasedItemCollectionDto", null)
        failureCallback(ApiCallError(ClientErrorCode.EMPTY_RETURN_OBJECT))
      }

    }, baseFailureCallback(failureCallback))
  }

  /**
   * Sends purchasedItemUuid and receiver in one request, and successCallback takes no arguments.
   */
  fun shareTicket(
    purchasedItemUuid: String,
    receiver: String,
    successCallback: () -> Unit,
    failureCallback: (error: Failure) -> Unit
  ) {
    val requestDto = ShareTicketRequestDto(purchasedItemUuid, receiver)

    // The lambda ignores the response, so unlike getPurchasedItemCollection there is no
    // empty-object check: any client success counts.
    closerApiClient.shareTicket(requestDto, {
      successCallback()
    }, baseFailureCallback(failureCallback))
  }

  companion object {
    private val TAG = PurchasedItemCollectionApiFacade::class.java.simpleName
  }
}
