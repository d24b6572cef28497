/*
 * Image data payload wrapping a single ImageDataDto, which may be null.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto
import com.garnoro.close.api.dto.ImageDataDto

class GetImageDataResponseDto(val imageDataDto: ImageDataDto?)
    : BaseApiResponseDto() {
}
