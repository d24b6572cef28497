/*
 * Pairs a required user with an optional token read from the api_token key.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserToken(
    @Json(name = "api_token") val authToken: AuthToken?,
    val user: User,
)
