/*
 * Payload carrying one nullable url String, extending BaseApiResponseDto with no further fields.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto

class GenerateShareLinkResponseDto(
    val url: String?,
) :
    BaseApiResponseDto()
