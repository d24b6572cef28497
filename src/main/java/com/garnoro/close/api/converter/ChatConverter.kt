/*
 * Converts chats in both directions between the API DTO and the model. The ID fields and counters
 * map directly, and invited phone numbers change shape between PhoneContactDto objects and plain
 * strings.
 */
package com.garnoro.close.api.converter

import com.garnoro.close.api.converter.base.GenericConverter
import com.garnoro.close.api.dto.ChatDto
import com.garnoro.close.api.dto.PhoneContactDto
import app.model2.Chat

object ChatConverter : GenericConverter<Chat, ChatDto>() {

    /**
     * The user and invitee ID lists are copied into new mutable lists. Each invited
     * PhoneContactDto is reduced to its phone number.
     */
    override fun convertDtoToModel(dto: ChatDto): Chat =
        Chat(
            id = dto.id,
            showId = dto.showId,
            adminUserId = dto.adminUserId,
            unreadMessages = dto.unreadMessages,
            userIds = dto.userIds.toMutableList(),
            invitedUserIds = dto.invitedUserIds.toMutableList(),
            invitedPhoneNumbers = dto.invitedPhoneNumbers.map { it.phoneNumber }.toMutableList(),
            publicId = dto.publicId
        )
    /**
     * Each phone number string is wrapped back into a PhoneContactDto. This method does not copy
     * the ID lists.
     */
    override fun convertModelToDto(model: Chat): ChatDto =
        ChatDto(
            id = model.id,
            showId = model.showId,
            adminUserId = model.adminUserId,
            invitedUserIds = model.invitedUserIds,
            invitedPhoneNumbers = model.invitedPhoneNumbers.map { PhoneContactDto(it) },
            userIds = model.userIds,
            unreadMessages = model.unreadMessages,
            publicId = model.publicId
        )
}
