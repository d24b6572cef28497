/*
 * Declares no fields of its own, so only BaseApiResponseDto's members remain.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto

class SetAppUserLocationResponseDto: BaseApiResponseDto()
