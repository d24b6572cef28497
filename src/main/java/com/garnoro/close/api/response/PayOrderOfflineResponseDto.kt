/*
 * Carries one nullable status string on top of BaseApiResponseDto's members.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto

class PayOrderOfflineResponseDto(val payOrderOfflineStatus: String?):
        BaseApiResponseDto()
