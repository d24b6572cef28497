/*
 * An empty payload class that declares nothing beyond BaseApiResponseDto.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto

class ShareTicketResponseDto: BaseApiResponseDto()
