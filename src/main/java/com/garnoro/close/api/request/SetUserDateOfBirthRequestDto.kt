/*
 * Holds the date of birth as a plain String; no format is enforced here.
 */
package com.garnoro.close.api.request

data class SetUserDateOfBirthRequestDto(val dateOfBirth: String)
