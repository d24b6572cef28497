/*
 * Serialisable pair of token and refresh_token strings, both non-null.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthToken(
    @Json(name = "token") val token: String,
    @Json(name = "refresh_token") val refreshToken: String,
)
