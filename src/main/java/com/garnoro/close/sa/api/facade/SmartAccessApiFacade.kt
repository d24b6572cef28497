/*
 * Wraps SmartAccessApiClient calls in plain callbacks. Each method builds a request from its
 * arguments and passes the client a success lambda that checks the response fields. It also passes
 * the caller's failure callback, wrapped by baseFailureCallback, for errors the client reports. A
 * response whose required fields are empty counts as a failure and is reported as an ApiCallError
 * with EMPTY_RETURN_OBJECT. The client is injected in init from the CloseChannelController graph,
 * so it is set before any method can run.
 */
package com.garnoro.close.sa.api.facade

import app.failure.ApiCallError
import app.failure.Failure
import com.garnoro.close.api.base.BaseApiFacade
import com.garnoro.close.model.transfer.SmartAccessRegisterUserData
import com.garnoro.close.sa.api.SmartAccessApiClient
import com.garnoro.close.sa.api.request.GetStatusRequest
import com.garnoro.close.sa.api.request.RegisterUserRequest
import com.garnoro.close.sa.api.response.GetStatusResponse
import com.garnoro.close.sa.api.response.RegisterUserResponse
import com.garnoro.close.utils.LogForCrashlyticsException
import com.garvizo.close.channel.sdk.CloseChannelController
import di.CloseChannelGraph
import app.api2.ClientErrorCode
import javax.inject.Inject

class SmartAccessApiFacade : BaseApiFacade() {

    companion object {
        private const val TAG = "SmartAccessFacade"
    }

    @Inject
    lateinit var smartAccessApiClient: SmartAccessApiClient

    init {
        // Fills the lateinit client at construction; reading smartAccessApiClient before this
        // assignment would throw UninitializedPropertyAccessException.
        SmartAccessApiFacade_MembersInjector.injectSmartAccessApiClient(
            this,
            (CloseChannelController.graph as CloseChannelGraph).smartAccessApiClientProvider.get()
        )
    }

    fun getStatus(
        clus: String,
        clev: String,
        clec: String,
        successCallback: (payload: String) -> Unit,
        failureCallback: (error: Failure) -> Unit
    ) {
        val request = GetStatusRequest(clus, clev, clec)

        // Only the success lambda checks content; errors the client reports skip it and reach the
        // caller through baseFailureCallback.
        smartAccessApiClient.getStatus(request, { response: GetStatusResponse ->
            if (response.payload.isNotEmpty()) {
                successCallback.invoke(response.payload)
            } else {
                LogForCrashlyticsException("Success getStatus with empty payload", null)
                failureCallback.invoke(ApiCallError(ClientErrorCode.EMPTY_RETURN_OBJECT))
            }
        }, baseFailureCallback(failureCallback))
    }

    fun registerUser(
        clus: String,
        clev: String,
        clec: String,
        pubKey: String,
        successCallback: (SmartAccessRegisterUserData) -> Unit,
        failureCallback: (error: Failure) -> Unit
    ) {
        val request = RegisterUserRequest(clus, clev, clec, pubKey)

        smartAccessApiClient.registerUser(request, { response: RegisterUserResponse ->
            if (response.payload.isNotEmpty() && response.crypted.isNotEmpty()) {
                // Argument order is crypted first, then payload, the reverse of how the condition
                // checks them.
                successCallback.invoke(SmartAccessRegisterUserData(response.crypted, response.payload))
            } else {
                LogForCrashlyticsException("Success registerUser with empty crypted or payload", null)
                failureCallback.invoke(ApiCallError(ClientErrorCode.EMPTY_RETURN_OBJECT))
            }
        }, baseFailureCallback(failureCallback))
    }
}
