/*
 * Carries a nullable token string and a nullable AppUserDto, and either one can be null
 * independently of the other.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto
import com.garnoro.close.api.dto.AppUserDto

class VerifyUserResponseDto(val token: String?,
                            val appUserDto: AppUserDto?):
        BaseApiResponseDto()
