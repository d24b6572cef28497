/*
 * An empty payload type with no fields beyond those of BaseApiResponseDto.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto

class SetUserProfilePhotoResponseDto: BaseApiResponseDto()
