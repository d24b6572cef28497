/*
 * Carries a user's profile fields; id, nickname and publicId are required, while birth date,
 * country and phone details may be null.
 */
package com.garnoro.close.model.transfer

import java.util.Date

data class AppUserTransfer(
    val id: Long,
    val nickname: String,
    val dateOfBirth: Date?,
    val countryCode: String?,
    val phoneNumberCountryCode: String?,
    val phoneNumber: String?,
    var preferredLanguages: MutableList<String>,
    var publicId: String,
)
