/*
 * Describes a failed API call by its failure type plus an optional code, message and originating
 * Retrofit call, and renders itself as text for logging. Each secondary constructor sets only the
 * fields it takes, so the others stay null.
 */
package com.garnoro.close.api.base

import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Call

class ApiFailure(
    val failureType: ApiFailureType
) {

    /**
     * Writes the call's request body to a buffer, reads it back as UTF-8 text and masks
     * credentials in it; a null call, a missing body or any exception thrown along the way yields
     * an empty string.
     */
    private fun callToString(call: Call<*>?): String {
        try {
            val buffer = Buffer()
            val body = call?.request()?.body
            return if(body is RequestBody) {
                body.writeTo(buffer)
                var body = buffer.readUtf8()
                // For example "token":"abcd1234xyz" becomes "token":"abcd...hidden", so only the
                // first four characters of the token value survive.
                body = body.replace(
                    "\"token\"\\s*:\\s*\"([^\"]{4})[^\"]*\"".toRegex(),
                    "\"token\":\"$1...hidden\""
                )
                // A pub_key value keeps only its last sixteen characters, prefixed by hidden...
                body.replace(
                    "\"pub_key\"\\s*:\\s*\"[^\"]*([^\"]{16})\"".toRegex(),
                    "\"pub_key\":\"hidden...$1\""
                )
            } else {
                return ""
            }
        } catch(ignored: Throwable) {
            return ""
        }
    }

    override fun toString(): String {
        return "ApiFailure(failureType=$failureType, code=$code, message=$message, call=${callToString(call)})"
    }

    var code: Long? = null
    var message:  String? = null
    var call: Call<*>? = null

    constructor(failureType: ApiFailureType, code: Long?, message: String?, call: Call<*>): this(
        failureType = failureType
    ) {
        this.code = code
        this.message = message
        this.call = call
    }

    constructor(failureType: ApiFailureType, code: Long?, message: String?): this(
        failureType = failureType
    ) {
        this.code = code
        this.message = message
    }

    constructor(failureType: ApiFailureType, message: String?, call: Call<*>): this(
        failureType = failureType
    ) {
        this.message = message
        this.call = call
    }

    constructor(failureType: ApiFailureType, message: String?): this(
        failureType = failureType
    ) {
        this.message = message
    }
}
