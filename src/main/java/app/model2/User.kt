package app.model2

import java.util.Date

/**
 * User record; phone fields and the profile image update time may be null.
 */
data class User(
    val id: Long,
    val nickname: String,
    val phoneNumberCountryCode: String?,
    val phoneNumber: String?,
    val userProfileImageUpdatedAt: Date?
)
