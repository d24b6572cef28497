/*
 * Lists the kinds of API failure and gives each one the android.util.Log priority to log it at;
 * offline connectivity and API errors use INFO.
 */
package com.garnoro.close.api.base

import android.util.Log

enum class ApiFailureType(
    val logLevel: Int
) {
    SERIALIZATION_FAILURE(Log.ERROR),
    INTERNET_OFFLINE(Log.INFO),
    API_OFFLINE(Log.ERROR),
    EMPTY_RESPONSE(Log.ERROR),
    DESERIALIZATION_FAILURE(Log.ERROR),
    HTTP_ERROR(Log.ERROR),
    API_ERROR(Log.INFO),
    UNKNOWN(Log.ERROR)
}
