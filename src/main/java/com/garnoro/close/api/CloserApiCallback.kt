/*
 * Adapts Retrofit's callback to two Kotlin lambdas, so each result Retrofit delivers leads to one
 * call of either successCallback with the unwrapped data or failureCallback with an ApiFailure.
 * onResponse checks, in order, the HTTP status, whether there is a body, the envelope's context
 * code and whether there is data. onFailure classifies thrown errors by type. Both routes pass
 * failures through handleFailure, which logs according to the failure type's level before
 * notifying the caller.
 */
package com.garnoro.close.api

import android.util.Log

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.garnoro.close.api.base.ApiFailure
import com.garnoro.close.api.base.ApiFailureType
import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.BaseApiResponseDto
import com.garnoro.close.utils.LogForCrashlyticsException

import java.io.IOException

/**
 * Generic callback for all retrofit calls.
 * Checks consistency between a successful HTTP call and a business error and returns the response
 * via the provided callbacks.
 */
class CloserApiCallback<T : BaseApiResponse<D>, D : BaseApiResponseDto>(
    val successCallback: (D) -> Unit,
    val failureCallback: (failure: ApiFailure) -> Unit
) : Callback<T> {

    companion object {
        private const val TAG = "CloserApiCallback"
    }

    /**
     * ERROR and WARN levels both go to Crashlytics; any other level, such as INFO, is only written
     * to Logcat at warn level. failureCallback runs afterwards in every case, so the caller always
     * hears about the failure even when it is not reported.
     */
    private fun handleFailure(apiFailure: ApiFailure) {
        when {
            apiFailure.failureType.logLevel == Log.ERROR -> {
                Log.e(TAG, "Close API Failure: $apiFailure")

                // Log to Firebase/Crashlytics.
                LogForCrashlyticsException("Close API Failure: $apiFailure")
            }

            apiFailure.failureType.logLevel == Log.WARN -> {
                Log.w(TAG, "Close API Failure: $apiFailure")

                // Log to Firebase/Crashlytics.
                LogForCrashlyticsException("Close API Failure: $apiFailure")
            }

            else -> {
                Log.w(TAG, "Close API Failure: $apiFailure")
            }
        }

        failureCallback(apiFailure)
    }

    private fun handleSuccess(responseDto: D) {
        successCallback(responseDto)
    }

    /**
     * In Moshi, JsonEncodingException is a subclass of IOException, so its branch must stay above
     * the IOException branch; otherwise malformed JSON would be reported as INTERNET_OFFLINE. Any
     * other IOException, such as a timeout, counts as offline.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        when (t) {
            is JsonDataException ->
                handleFailure(
                    ApiFailure(
                        ApiFailureType.DESERIALIZATION_FAILURE,
                        t.message,
                        call
                    )
                )
            is JsonEncodingException ->
                handleFailure(
                    ApiFailure(
                        ApiFailureType.DESERIALIZATION_FAILURE,
                        t.message,
                        call
                    )
                )
            is IOException ->
                handleFailure(
                    ApiFailure(
                        ApiFailureType.INTERNET_OFFLINE,
                        t.message,
                        call
                    )
                )
            else ->
                handleFailure(
                    ApiFailure(
                        ApiFailureType.UNKNOWN,
                        t.message,
                        call
                    )
                )
        }
    }

    /**
     * isSuccessful covers status 200 to 299. Example: status 200 with context code 1000 and data
     * present succeeds. The same reply with code 1001 gives API_ERROR carrying 1001 and the
     * server's message. Status 503 gives HTTP_ERROR with 503, and the body is never read.
     */
    override fun onResponse(call: Call<T>, response: Response<T>) {
        val rawResponse = response.raw()
        if (rawResponse.isSuccessful) { // If HTTP response code is successful.
            val fullResponse = response.body()
            if (fullResponse != null) { // If the response has a body at all.
                when (fullResponse.context.code) {
                    // If the body/context code says it was a success.
                    1000L -> {
                        // Code 1000 is the envelope's success marker, but success also needs data;
                        // null data becomes EMPTY_RESPONSE instead of reaching successCallback,
                        // whose parameter type D is non-null.
                        if (fullResponse.data == null) { // If we received no data.
                            handleFailure(
                                ApiFailure(
                                    ApiFailureType.EMPTY_RESPONSE,
                                    "HTTP 1000 and no data",
                                    call
                                )
                            )
                        } else {
                            handleSuccess(fullResponse.data!!)
                        }
                    }

                    else ->
                        handleFailure(
                            ApiFailure(
                                ApiFailureType.API_ERROR,
                                fullResponse.context.code,
                                fullResponse.context.message,
                                call
                            )
                        )
                }
            } else {
                // body() is null here when a 2xx reply carried nothing to convert, whatever the
                // exact status within that range.
                handleFailure(
                    ApiFailure(
                        ApiFailureType.EMPTY_RESPONSE,
                        "HTTP 200 and no body",
                        call
                    )
                )
            }
        } else {
            handleFailure(
                ApiFailure(
                    ApiFailureType.HTTP_ERROR,
                    rawResponse.code.toLong(),
                    rawResponse.message,
                    call
                )
            )
        }
    }
}
