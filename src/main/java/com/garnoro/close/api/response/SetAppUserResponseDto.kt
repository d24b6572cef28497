/*
 * A payload with one nullable AppUserDto and no other members beyond BaseApiResponseDto.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto
import com.garnoro.close.api.dto.AppUserDto

class SetAppUserResponseDto(val appUserDto: AppUserDto?):
        BaseApiResponseDto()
