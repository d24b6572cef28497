/*
 * Wraps a single phone number string as an immutable value object.
 */
package com.garnoro.close.api.dto

data class PhoneContactDto (
    val phoneNumber: String
)
