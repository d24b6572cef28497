/*
 * A payload carrying one nullable AppUserDto, with no other fields beyond BaseApiResponseDto.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto
import com.garnoro.close.api.dto.AppUserDto

class SetUserCountryCodeResponseDto(val appUserDto: AppUserDto?):
        BaseApiResponseDto()
