package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonClass

/**
 * api_token may be null or absent; user is required.
 */
@JsonClass(generateAdapter = true)
data class UserToken(
    val api_token: AuthToken?,
    val user: User,
)
