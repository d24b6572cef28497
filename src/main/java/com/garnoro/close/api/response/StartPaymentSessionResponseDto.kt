/*
 * Carries a single nullable string named data beyond BaseApiResponseDto's members.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto

class StartPaymentSessionResponseDto(val data: String?):
        BaseApiResponseDto()
