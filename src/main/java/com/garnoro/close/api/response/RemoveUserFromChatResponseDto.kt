/*
 * An empty payload type that adds no fields beyond what BaseApiResponseDto declares.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto

class RemoveUserFromChatResponseDto: BaseApiResponseDto()
