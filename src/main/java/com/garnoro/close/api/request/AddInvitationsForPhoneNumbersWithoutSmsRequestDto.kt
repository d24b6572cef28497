/*
 * Chat id and phone contacts, identical in fields to AddInvitationsForPhoneNumbersRequestDto.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.dto.PhoneContactDto

data class AddInvitationsForPhoneNumbersWithoutSmsRequestDto(
    val chatId: Long,
    val phoneContactDtos: List<PhoneContactDto>
)
