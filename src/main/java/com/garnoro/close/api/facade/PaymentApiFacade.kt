/*
 * Sends order and payment requests for a chat through the injected CloserApiClient, using
 * callbacks instead of return values. addShopProductToOpenOrder and clearOpenOrder report success
 * without data whenever the client calls their success lambda. payOrderOffline and
 * startPaymentSession also inspect the response body and can turn a successful call into a
 * failure. Failures raised by the client itself go through baseFailureCallback, while failures
 * found in a response are passed straight to the caller's failureCallback.
 */
package com.garnoro.close.api.facade

import android.annotation.SuppressLint
import app.api2.ClientErrorCode
import app.api2.PaymentStatus
import app.failure.ApiCallError
import app.failure.Failure
import app.failure.DetailedFailure
import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.base.BaseApiFacade
import com.garnoro.close.api.request.AddShopProductToOpenOrderRequestDto
import com.garnoro.close.api.request.ClearOpenOrderRequestDto
import com.garnoro.close.api.request.PayOrderOfflineRequestDto
import com.garnoro.close.api.request.StartPaymentSessionRequestDto
import com.garnoro.close.model.transfer.ShopProductForOrder
import com.garnoro.close.model.transfer.StartPaymentSession
import com.garnoro.close.utils.LogForCrashlyticsException
import com.garvizo.close.channel.sdk.CloseChannelController
import javax.inject.Inject

@SuppressLint("CheckResult")
class PaymentApiFacade : BaseApiFacade() {

    init {
        CloseChannelController.graph.inject(this)
    }

    @Inject
    lateinit var closerApiClient: CloserApiClient

    /**
     * The quantity is sent as given, without checks here, and the response content is ignored on
     * success.
     */
    fun addShopProductToOpenOrder(
        shopProductForOrder: ShopProductForOrder,
        successCallback: () -> Unit,
        failureCallback: (Failure) -> Unit) {

        closerApiClient.addShopProductToOpenOrder(
            AddShopProductToOpenOrderRequestDto(
                chatMessageUuid = shopProductForOrder.chatMessageUuid,
                shopProductUuid = shopProductForOrder.shopProductUuid,
                quantity = shopProductForOrder.quantity
            ),
            { successCallback() },
            baseFailureCallback(failureCallback)
        )
    }

    fun clearOpenOrder(
        chatId: Long,
        successCallback: () -> Unit,
        failureCallback: (Failure) -> Unit) {

        closerApiClient.clearOpenOrder(
            ClearOpenOrderRequestDto(chatId = chatId),
            { successCallback() },
            baseFailureCallback(failureCallback)
        )
    }

    /**
     * Only the status string decides the outcome, even when the client reports success.
     */
    fun payOrderOffline(
        chatId: Long,
        successCallback: () -> Unit,
        failureCallback: (Failure) -> Unit) {

        closerApiClient.payOrderOffline(
            PayOrderOfflineRequestDto(
                chatId = chatId
            ),
            { responseDto ->
                if (responseDto.payOrderOfflineStatus != null) {
                    // The comparison is exact and case-sensitive; for example, "ok" or "OK "
                    // counts as a failure.
                    if (responseDto.payOrderOfflineStatus == "OK") {
                        successCallback()
                    } else {
                        // The exception is only created, it is neither thrown nor passed on
                        LogForCrashlyticsException(
                            "payOrderOffline with payOrderOfflineStatus not OK " + "responseDto.payOrderOfflineStatus:" + responseDto.payOrderOfflineStatus
                        )
                        // A non-OK status and a missing status both produce the same
                        // DetailedFailure; only the logged message tells them apart.
                        failureCallback(DetailedFailure(PaymentStatus.PAYMENT_OFFLINE_FAILED))
                    }
                } else {
                    LogForCrashlyticsException("Success payOrderOffline with empty payOrderOfflineStatus", null)
                    failureCallback(DetailedFailure(PaymentStatus.PAYMENT_OFFLINE_FAILED))
                }
            },
            baseFailureCallback(failureCallback)
        )
    }

    /**
     * Only non-null data reaches successCallback, but its type stays Any?, so callers must cast it
     * themselves.
     */
    fun startPaymentSession(
        startPaymentSession: StartPaymentSession,
        successCallback: (data: Any?) -> Unit,
        failureCallback: (Failure) -> Unit) {

        closerApiClient.startPaymentSession(
            StartPaymentSessionRequestDto(
                token = startPaymentSession.token,
                chatId = startPaymentSession.chatId,
                returnUrl = startPaymentSession.returnUrl,
                locale = startPaymentSession.locale
            ),
            { responseDto ->
                if (responseDto.data != null) {
                    successCallback(
                        responseDto.data
                    )
                } else {
                    // The exception is only created, it is neither thrown nor passed on
                    LogForCrashlyticsException("Success startPaymentSession with empty shopProductDto", null)
                    // A missing data field is reported as EMPTY_RETURN_OBJECT, not as a payment
                    // status failure.
                    failureCallback(ApiCallError(ClientErrorCode.EMPTY_RETURN_OBJECT))
                }
            },
            baseFailureCallback(failureCallback)
        )
    }

    companion object {
        private const val TAG = "PaymentApiFacade"

    }

}
