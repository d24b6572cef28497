/*
 * Carries one AppUserDto as the whole payload of SetAppUserRequest.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.dto.AppUserDto

data class SetAppUserRequestDto(
    val appUserDto: AppUserDto
)
