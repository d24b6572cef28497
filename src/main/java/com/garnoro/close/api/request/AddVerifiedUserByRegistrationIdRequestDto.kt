/*
 * Holds a registration id string and a nickname that may be null.
 */
package com.garnoro.close.api.request

data class AddVerifiedUserByRegistrationIdRequestDto(
    val registrationId: String,
    val nickname: String?
)
