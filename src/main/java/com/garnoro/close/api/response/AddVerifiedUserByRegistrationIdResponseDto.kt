/*
 * Payload holding a nullable String token next to a nullable AppUserDto, so either may be absent.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto
import com.garnoro.close.api.dto.AppUserDto

class AddVerifiedUserByRegistrationIdResponseDto(
    val token: String?,
    val appUserDto: AppUserDto?
) :
    BaseApiResponseDto()
