/*
 * Onboarding payload: an optional nickname with lists of chats, invitations, purchased item
 * collections, shows, publishers and event type translations.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto
import com.garnoro.close.api.dto.ChatDto
import com.garnoro.close.api.dto.EventTypeTranslationDto
import com.garnoro.close.api.dto.InvitationDto
import com.garnoro.close.api.dto.PublisherDto
import com.garnoro.close.api.dto.PurchasedItemCollectionDto
import com.garnoro.close.api.dto.ShowDto

/**
 * Only nickname and eventTypeTranslationDtos are declared nullable; the other five lists have
 * non-null types, so Kotlin callers read them without null checks but must check those two.
 */
class GetOnboardingInformationResponseDto(val nickname: String?,
                                          val chatDtos: List<ChatDto>,
                                          val invitationDtos: List<InvitationDto>,
                                          val purchasedItemCollectionDtos: List<PurchasedItemCollectionDto>,
                                          val showDtos: List<ShowDto>,
                                          val publisherDtos: List<PublisherDto>,
                                          val eventTypeTranslationDtos : List<EventTypeTranslationDto>?
    ) : BaseApiResponseDto() {
}
