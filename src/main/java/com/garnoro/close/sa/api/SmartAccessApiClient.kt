/*
 * Entry point for the SmartAccess service. Each client owns one MessageBuffer, shared by its HTTP
 * logging interceptor and every callback it creates. Each method builds a Call from the Retrofit
 * API and enqueues it, so the method returns at once and the result arrives later through the
 * success or failure lambda.
 */
package com.garnoro.close.sa.api

import com.garnoro.close.api.base.ApiFailure
import com.garnoro.close.sa.api.request.GetStatusRequest
import com.garnoro.close.sa.api.request.RegisterUserRequest
import com.garnoro.close.sa.api.response.GetStatusResponse
import com.garnoro.close.sa.api.response.RegisterUserResponse
import app.util.MessageBuffer
import okhttp3.logging.HttpLoggingInterceptor

class SmartAccessApiClient {

    private val logger = MessageBuffer()
    /**
     * The Retrofit API is created once per client. Every line the interceptor logs is appended to
     * the buffer that the callbacks later read and clear.
     */
    private val smartAccessApi = SmartAccessApiCreator.createApi(HttpLoggingInterceptor.Logger { message -> logger.appendln(message) })

    fun registerUser(
        request: RegisterUserRequest,
        successCallback: (RegisterUserResponse) -> Unit,
        failureCallback: (ApiFailure) -> Unit,
    ) {
        val call = smartAccessApi.registerUser(request)
        // enqueue runs the request asynchronously. SmartAccessApiCallback decides which lambda
        // receives the outcome.
        call.enqueue(
            SmartAccessApiCallback(
                successCallback = successCallback,
                failureCallback = failureCallback,
                logger = logger,
            )
        )
    }

    fun getStatus(
        request: GetStatusRequest,
        successCallback: (GetStatusResponse) -> Unit,
        failureCallback: (ApiFailure) -> Unit,
    ) {
        val call = smartAccessApi.getStatus(request)
        call.enqueue(
            SmartAccessApiCallback(
                successCallback = successCallback,
                failureCallback = failureCallback,
                logger = logger,
            )
        )
    }
}
