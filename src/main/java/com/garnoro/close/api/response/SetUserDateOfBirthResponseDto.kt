/*
 * A payload holding a single nullable AppUserDto on top of BaseApiResponseDto's own members.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto
import com.garnoro.close.api.dto.AppUserDto

class SetUserDateOfBirthResponseDto(val appUserDto: AppUserDto?):
        BaseApiResponseDto()
