/*
 * Holds an app user's profile, where birth date, country and phone fields are nullable and the
 * rest are required.
 */
package com.garnoro.close.api.dto

import java.util.Date

data class AppUserDto(
    val id: Long,
    val nickname: String,
    val dateOfBirth: Date?,
    val countryCode: String?,
    val phoneNumberCountryCode: String?,
    val phoneNumber: String?,
    val preferredLanguages: List<String>,
    val publicId: String
)
