/*
 * Holds accessType as a raw nullable String beside nullable chat, show and publisher DTOs.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto
import com.garnoro.close.api.dto.ChatDto
import com.garnoro.close.api.dto.PublisherDto
import com.garnoro.close.api.dto.ShowDto

class GetAccessCodeInfoResponseDto(
    val accessType: String?,
    val chatDto: ChatDto?,
    val showDto: ShowDto?,
    val publisherDto: PublisherDto?,
) :
    BaseApiResponseDto()
{
    /**
     * Names three access types, but accessType stays a String and nothing here converts it into
     * this enum.
     */
    enum class AccessTypeEnum{
        NEW_SHOW,
        JOIN_CHAT,
        EXISTING_CHAT,
    }
}
