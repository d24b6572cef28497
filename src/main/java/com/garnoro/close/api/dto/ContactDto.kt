/*
 * Holds one contact's user id, identifier, phone number and nickname, all non-null.
 */
package com.garnoro.close.api.dto

data class ContactDto(
    val userId: Long,
    val identifier: String,
    val phoneNumber: String,
    val nickname: String
)
