/*
 * Payload carrying a nullable list of PhotoFilterDto, so the whole list may be absent, not just
 * empty.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto
import com.garnoro.close.api.dto.PhotoFilterDto

class GetActivePhotoFiltersResponseDto(
    val photoFilterDtos: List<PhotoFilterDto>?,
) :
    BaseApiResponseDto()
