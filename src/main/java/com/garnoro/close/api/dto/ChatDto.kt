/*
 * Lists a chat's show, admin, unread count and members, and its invitees by user id or phone
 * contact.
 */
package com.garnoro.close.api.dto

data class ChatDto(
    val id: Long,
    val showId: Long,
    val adminUserId: Long,
    val unreadMessages: Long,
    val userIds: List<Long>,
    val invitedUserIds: List<Long>,
    val invitedPhoneNumbers: List<PhoneContactDto>,
    val publicId: String
)
