/*
 * An empty payload class, so everything it carries comes from BaseApiResponseDto.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto

class SetDeviceParametersResponseDto: BaseApiResponseDto()
