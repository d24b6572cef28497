/*
 * Result of a lookup by closer code: separate nullable lists of shows and of publishers, either of
 * which may be null.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto
import com.garnoro.close.api.dto.PublisherDto
import com.garnoro.close.api.dto.ShowDto

class GetShowsByCloserCodeResponseDto (val showDtos: List<ShowDto>?,
                                       val publisherDtos: List<PublisherDto>?)
    : BaseApiResponseDto() {
}
