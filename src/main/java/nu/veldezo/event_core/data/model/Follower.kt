/*
 * Follower record whose JSON adapter is generated by Moshi; only id is non-null.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Follower(
    val id: Long,
    val firstName: String?,
    val lastName: String?,
    val avatarUrl: String?,
    val eventName: String?
) {

    /**
     * Missing parts become empty strings before trimming: only firstName "first" gives "first",
     * and both null gives "".
     */
    val fullName: String
        get() = "${firstName ?: ""} ${lastName ?: ""}".trim()

}
