/*
 * Hands the context and a nullable SetUserNicknameResponseDto to the BaseApiResponse constructor
 * and adds no behaviour.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class SetUserNicknameResponse(context: ResponseContext,
                              data: SetUserNicknameResponseDto?):
        BaseApiResponse<SetUserNicknameResponseDto>(context, data)
