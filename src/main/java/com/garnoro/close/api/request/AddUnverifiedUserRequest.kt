/*
 * Wraps an AddUnverifiedUserRequestDto in a request built on the context name addUnverifiedUser
 * and an optional token that defaults to null.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class AddUnverifiedUserRequest(
    token: String? = null,
    val data: AddUnverifiedUserRequestDto
) : BaseApiRequest(RequestContext("addUnverifiedUser", token))
