/*
 * Holds phoneNumber and verificationCode as two required strings.
 */
package com.garnoro.close.api.request

data class VerifyUserRequestDto(
    val phoneNumber: String,
    val verificationCode: String,
)
