/*
 * Related users payload: a nullable list of UserDto entries.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto
import com.garnoro.close.api.dto.UserDto

class GetRelatedUsersResponseDto(val userDtos: List<UserDto>?)
    : BaseApiResponseDto() {
}
