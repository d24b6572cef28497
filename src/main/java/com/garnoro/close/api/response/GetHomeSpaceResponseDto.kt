/*
 * Payload for the home space: nullable lists of chats, invitations, shows, publishers and event
 * type translations, plus a nullable count of unread discovery items.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto
import com.garnoro.close.api.dto.ChatDto
import com.garnoro.close.api.dto.EventTypeTranslationDto
import com.garnoro.close.api.dto.InvitationDto
import com.garnoro.close.api.dto.PublisherDto
import com.garnoro.close.api.dto.ShowDto

/**
 * Every property is nullable, so a consumer must treat a null list or count as absent, which is
 * not the same as an empty list or zero.
 */
class GetHomeSpaceResponseDto(val chatDtos: List<ChatDto>?,
                              val invitationDtos: List<InvitationDto>?,
                              val showDtos: List<ShowDto>?,
                              val publisherDtos: List<PublisherDto>?,
                              val eventTypeTranslationDtos : List<EventTypeTranslationDto>?,
                              val unreadDiscoveryItems: Long?
) : BaseApiResponseDto() {
}
