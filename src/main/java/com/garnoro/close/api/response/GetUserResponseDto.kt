/*
 * User payload wrapping a single UserDto that may be null.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto
import com.garnoro.close.api.dto.UserDto

class GetUserResponseDto(val userDto: UserDto?) : BaseApiResponseDto() {
}
