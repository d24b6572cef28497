/*
 * Immutable user value record; both phone fields and the profile-image update time are nullable.
 */
package app.model2

import java.util.Date

data class User(
    @JvmField val id: Long,
    @JvmField val nickname: String,
    @JvmField val phoneNumberCountryCode: String?,
    @JvmField val phoneNumber: String?,
    @JvmField val userProfileImageUpdatedAt: Date?
)
