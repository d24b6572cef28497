/*
 * Holds a Long chat id paired with a list of UserIdDto entries.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.dto.UserIdDto

data class AddInvitationsForRegisteredUsersRequestDto(
    val chatId: Long,
    val userIdDtos: List<UserIdDto>
)
