/*
 * Holds a user's id, nickname, optional phone parts and optional profile-image update date.
 */
package com.garnoro.close.api.dto

import java.util.Date

data class UserDto(
    val id: Long,
    val nickname: String,
    val phoneNumberCountryCode: String?,
    val phoneNumber: String?,
    val userProfileImageUpdatedAt: Date?
)
