/*
 * Wraps a list of phone contacts as the payload of a contact-list lookup request.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.dto.PhoneContactDto

data class GetRegisteredUsersFromContactListRequestDto(val phoneContactDtos: List<PhoneContactDto>)
