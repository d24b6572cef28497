/*
 * Pairs a SetUserDateOfBirthRequestDto with the "setUserDateOfBirth" context; the token is
 * optional and defaults to null.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class SetUserDateOfBirthRequest(
    token: String? = null,
    val data: SetUserDateOfBirthRequestDto
) : BaseApiRequest(RequestContext("setUserDateOfBirth", token))
