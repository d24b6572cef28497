/*
 * Photo filter payload holding a list of PhotoFilterDto, where the list itself may be null.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto
import com.garnoro.close.api.dto.PhotoFilterDto

class GetPhotoFiltersResponseDto(val photoFilterDtos: List<PhotoFilterDto>?)
    : BaseApiResponseDto() {
}
