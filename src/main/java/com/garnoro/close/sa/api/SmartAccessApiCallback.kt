/*
 * A Retrofit callback that ends every request in exactly one of two lambdas. A 2xx response with a
 * body goes to successCallback. An empty body, a non-2xx status or a thrown error becomes an
 * ApiFailure and goes to failureCallback. Both handlers read the HTTP log that the client's
 * logging interceptor wrote into the shared MessageBuffer, mask the token and pub_key values, and
 * clear the buffer. For failures, the masked log and the failure are put into one message, which
 * is reported for WARN and ERROR levels before the failure lambda runs.
 */
package com.garnoro.close.sa.api

import android.util.Log
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.garnoro.close.api.base.ApiFailure
import com.garnoro.close.api.base.ApiFailureType
import com.garnoro.close.utils.LogForCrashlyticsException
import java.io.IOException
import app.util.MessageBuffer

/**
 * The buffer is the same MessageBuffer that the owning client's logging interceptor appends to.
 */
class SmartAccessApiCallback<T> (
    val successCallback: (T) -> Unit,
    val failureCallback: (ApiFailure) -> Unit,
    private val logger: MessageBuffer
) : Callback<T> {

    companion object {
        private const val TAG = "SmartAccessApiCallback"
    }

    private fun handleSuccess(
        response: T
    ) {
        // Example: "token":"abcd1234wxyz" becomes "token":"abcd...hidden". A pub_key keeps only
        // its last 16 characters after "hidden...". A token shorter than 4 characters, or a key
        // shorter than 16, is not matched and stays as it is.
        val apiLogString = logger.buffer.run {
            val log = toString()

            // Mask the token and the public key before the log is used
            val newLog = log
                .replace(Regex("\"token\"\\s*:\\s*\"([^\"]{4})[^\"]*\""), "\"token\":\"$1...hidden\"")
                .replace(Regex("\"pub_key\"\\s*:\\s*\"[^\"]*([^\"]{16})\""), "\"pub_key\":\"hidden...$1\"")

            // Emptying the buffer keeps this call's log out of the next call's log.
            setLength(0)

            return@run newLog
        }

        successCallback(response)
    }

    private fun handleFailure(
        failure: ApiFailure
    ) {

        // Uses the same masking as handleSuccess, so a reported failure never carries a full token
        // or key value that matches these patterns.
        val apiLogString = logger.buffer.run {
            val log = toString()

            // Mask the token and the public key before the log is used
            val newLog = log
                .replace(Regex("\"token\"\\s*:\\s*\"([^\"]{4})[^\"]*\""), "\"token\":\"$1...hidden\"")
                .replace(Regex("\"pub_key\"\\s*:\\s*\"[^\"]*([^\"]{16})\""), "\"pub_key\":\"hidden...$1\"")

            setLength(0)

            return@run newLog
        }

        val message = "SmartAccess API Failure - Log:\n$apiLogString\nFailure:\n$failure\n"

        // Only the WARN and ERROR levels build a LogForCrashlyticsException from the message. Any
        // other level skips reporting.
        when (failure.failureType.logLevel) {
            Log.WARN  -> LogForCrashlyticsException(message)
            Log.ERROR -> LogForCrashlyticsException(message)
        }

        // Runs after the log handling on every failure path.
        failureCallback(failure)
    }

    override fun onResponse(
        call: Call<T>,
        response: Response<T>
    ) {
        val rawResponse = response.raw()

        // isSuccessful means a status code from 200 to 299.
        if (rawResponse.isSuccessful) {
            val body = response.body()

            // A 2xx response can still have a null body, for example a 204. That case goes to the
            // failure path as EMPTY_RESPONSE.
            if (body != null) {
                handleSuccess(body)
            } else {
                val apiFailure = ApiFailure(
                    failureType = ApiFailureType.EMPTY_RESPONSE,
                    message = "HTTP 200 and no body",
                    call = call
                )
                handleFailure(apiFailure)
            }
        } else {
            // The HTTP status code is widened to Long, and the status message is kept for the
            // failure.
            val apiFailure = ApiFailure(
                failureType = ApiFailureType.HTTP_ERROR,
                code = rawResponse.code.toLong(),
                message = rawResponse.message,
                call = call,
            )
            handleFailure(apiFailure)
        }

        // Leaves the buffer empty whichever branch ran above.
        logger.buffer.setLength(0)
    }

    override fun onFailure(
        call: Call<T>,
        t: Throwable
    ) {
        // Moshi's JsonEncodingException is a subclass of IOException, so its branch must come
        // before the IOException branch. Otherwise, malformed JSON would be reported as
        // INTERNET_OFFLINE. Every branch goes through handleFailure, which also clears the log
        // buffer.
        when (t) {
            is JsonDataException     -> {
                val apiFailure = ApiFailure(
                    failureType = ApiFailureType.DESERIALIZATION_FAILURE,
                    message = t.message,
                    call = call
                )
                handleFailure(apiFailure)
            }
            is JsonEncodingException -> {
                val apiFailure = ApiFailure(
                    failureType = ApiFailureType.DESERIALIZATION_FAILURE,
                    message = t.message,
                    call = call
                )
                handleFailure(apiFailure)
            }
            is IOException           -> {
                val apiFailure = ApiFailure(
                    failureType = ApiFailureType.INTERNET_OFFLINE,
                    message = t.message,
                    call = call
                )
                handleFailure(apiFailure)
            }
            else                     -> {
                val apiFailure = ApiFailure(
                    failureType = ApiFailureType.UNKNOWN,
                    message = t.message,
                    call = call
                )
                handleFailure(apiFailure)
            }
        }
    }

}
