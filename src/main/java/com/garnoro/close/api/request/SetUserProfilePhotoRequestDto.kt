/*
 * Carries one jpegBase64 string; no format check happens here.
 */
package com.garnoro.close.api.request

data class SetUserProfilePhotoRequestDto(
    val jpegBase64: String,
)
