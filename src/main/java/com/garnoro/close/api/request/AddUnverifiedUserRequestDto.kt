/*
 * Holds a country code and phone number as strings; the nickname may be null.
 */
package com.garnoro.close.api.request

data class AddUnverifiedUserRequestDto(
    val countryCode: String,
    val phoneNumber: String,
    val nickname: String?
)
