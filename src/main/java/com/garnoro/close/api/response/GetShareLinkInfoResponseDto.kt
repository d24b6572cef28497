/*
 * Share link payload holding at most one chat, one show and one publisher.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto
import com.garnoro.close.api.dto.ChatDto
import com.garnoro.close.api.dto.PublisherDto
import com.garnoro.close.api.dto.ShowDto

/**
 * Each of the three properties is nullable, so any combination of them may be absent.
 */
class GetShareLinkInfoResponseDto(val chatDto: ChatDto?,
                                  val showDto: ShowDto?,
                                  val publisherDto: PublisherDto?) : BaseApiResponseDto() {
}
