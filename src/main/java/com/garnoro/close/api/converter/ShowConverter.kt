/*
 * Converts a show DTO into a Show model and attaches the show's images, keyed by the show's
 * numeric id. Most fields copy across by name. inviteFriendsEnabled is the exception: it is read
 * from the DTO's nested uiSettings object.
 */
package com.garnoro.close.api.converter

import app.model2.Show
import com.garnoro.close.api.converter.base.DtoToModelConverter
import com.garnoro.close.api.dto.ShowDto

object ShowConverter: DtoToModelConverter<Show, ShowDto>() {

    override fun convertDtoToModel(dto: ShowDto): Show {

        // The id is kept in a local because it serves twice, as the Show's own id and as the key
        // for its images.
        val id = dto.id

        val result = Show(
                id = id,
                publisherId = dto.publisherId,
                name = dto.name,
                eventType = dto.eventType,
                chatNickname = dto.chatNickname,
                startDateTime = dto.startDateTime,
                endDateTime  = dto.endDateTime,
                displayStartDateTime = dto.displayStartDateTime,
                venue = dto.venue,
                optInText = dto.optInText,
                optOutText = dto.optOutText,
                useServerSms = dto.useServerSms,
                smsInvitationMessage = dto.smsInvitationMessage,
                chatMessageBackgroundColor = dto.chatMessageBackgroundColor,
                chatMessageTextColor = dto.chatMessageTextColor,
                inviteFriendsEnabled = dto.uiSettings.inviteFriendsEnabled,
                publicId = dto.publicId
        )

        // The images use the id overload, so only image types whose usesUuid flag is false are
        // kept. The resulting list is stored in invitees.
        result.invitees = PublicImageConverter.convertDtoToModel(dto.images, id)

        return result
    }
}
