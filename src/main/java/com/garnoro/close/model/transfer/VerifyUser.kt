/*
 * Pairs a phone number with a verification code, and both are required strings.
 */
package com.garnoro.close.model.transfer

data class VerifyUser(
    val phoneNumber: String,
    val verificationCode: String
)
