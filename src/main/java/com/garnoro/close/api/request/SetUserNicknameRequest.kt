/*
 * Pairs a SetUserNicknameRequestDto with the "setUserNickname" context and an optional token.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class SetUserNicknameRequest(
    token: String? = null,
    val data: SetUserNicknameRequestDto
) : BaseApiRequest(RequestContext("setUserNickname", token))
