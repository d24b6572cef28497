/*
 * Immutable record of one invitation, linking a chat, a show, the inviting user and a collection.
 */
package com.garnoro.close.api.dto

data class InvitationDto(
    val id: Long,
    val chatId: Long,
    val showId: Long,
    val invitedByUserId: Long,
    val purchasedItemCollectionUuid: String
)
