/*
 * Adds no properties of its own, so it carries only what BaseApiResponseDto defines.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto

class LeaveChatResponseDto : BaseApiResponseDto() {
}
