/*
 * Declares no fields, so everything it holds comes from BaseApiResponseDto.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto

class ClearOpenOrderResponseDto() :
    BaseApiResponseDto()
