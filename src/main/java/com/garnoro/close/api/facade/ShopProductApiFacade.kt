/*
 * Loads the shop product keyed by a chat message UUID through the injected API client and converts
 * the response DTO to a ShopProductFull. The client is injected from the CloseChannelController
 * graph in init. Three outcomes reach the caller: a converted product on success,
 * EMPTY_RETURN_OBJECT when a success carries a null shopProductDto (after a
 * LogForCrashlyticsException call), or whatever baseFailureCallback produces for client failures.
 */
package com.garnoro.close.api.facade

import app.failure.ApiCallError
import app.failure.Failure
import app.api2.ClientErrorCode
import app.chat3.ShopProductFull
import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.base.BaseApiFacade
import com.garnoro.close.api.converter.ShopProductConverter
import com.garnoro.close.api.request.GetShopProductRequestDto
import com.garnoro.close.utils.LogForCrashlyticsException
import com.garvizo.close.channel.sdk.CloseChannelController
import javax.inject.Inject

class ShopProductApiFacade: BaseApiFacade() {

  @Inject lateinit var closerApiClient: CloserApiClient

  init {
    CloseChannelController.graph.inject(this)
  }

  fun getShopProduct(
    chatMessageUuid: String,
    successCallback: (shopProductFull: ShopProductFull) -> Unit,
    failureCallback: (error: Failure) -> Unit
  ) {
    val requestDto = GetShopProductRequestDto(chatMessageUuid)

    closerApiClient.getShopProduct(requestDto, { getShopProductResponseDto ->
      if (getShopProductResponseDto.shopProductDto != null) {
        val shopProduct = ShopProductConverter.convertDtoToModel(getShopProductResponseDto.shopProductDto)
        successCallback(shopProduct)
      } else {
        LogForCrashlyticsException("Success getShopProduct with empty shopProductDto", null)
        failureCallback(ApiCallError(ClientErrorCode.EMPTY_RETURN_OBJECT))
      }

    }, baseFailureCallback(failureCallback))
  }

  companion object {
    private val TAG = ShopProductApiFacade::class.java.simpleName
  }
}
