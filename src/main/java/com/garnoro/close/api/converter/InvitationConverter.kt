/*
 * Copies invitation fields both ways between InvitationDto and the Invitation model without
 * changing any of them.
 */
package com.garnoro.close.api.converter

import com.garnoro.close.api.converter.base.GenericConverter
import com.garnoro.close.api.dto.InvitationDto

import app.model2.Invitation

object InvitationConverter : GenericConverter<Invitation, InvitationDto>() {

    override fun convertDtoToModel(dto: InvitationDto): Invitation {
        return Invitation(
            dto.id,
            dto.chatId,
            dto.showId,
            dto.invitedByUserId,
            dto.purchasedItemCollectionUuid
        )
    }

    /**
     * The model's invitationId becomes the DTO's id, which mirrors the mapping above, so a round
     * trip keeps the same identifier.
     */
    override fun convertModelToDto(model: Invitation): InvitationDto {
        return InvitationDto(
            model.invitationId,
            model.chatId,
            model.showId,
            model.invitedByUserId,
            model.purchasedItemCollectionUuid
        )
    }
}
