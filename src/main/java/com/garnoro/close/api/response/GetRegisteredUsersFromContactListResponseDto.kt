/*
 * Payload listing contacts as ContactDto entries; the list is nullable, so callers check it before
 * iterating.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto
import com.garnoro.close.api.dto.ContactDto

class GetRegisteredUsersFromContactListResponseDto(val contactDtos: List<ContactDto>?)
    : BaseApiResponseDto() {
}
