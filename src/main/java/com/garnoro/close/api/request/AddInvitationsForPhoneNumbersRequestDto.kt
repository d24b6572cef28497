/*
 * Chat id plus the phone contacts to invite; the list may be empty.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.dto.PhoneContactDto

data class AddInvitationsForPhoneNumbersRequestDto(
    val chatId: Long,
    val phoneContactDtos: List<PhoneContactDto>
)
