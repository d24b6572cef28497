/*
 * Wraps one nullable AppUserDto and adds nothing else to BaseApiResponseDto.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto
import com.garnoro.close.api.dto.AppUserDto

class SetUserNicknameResponseDto(val appUserDto: AppUserDto?):
        BaseApiResponseDto()
