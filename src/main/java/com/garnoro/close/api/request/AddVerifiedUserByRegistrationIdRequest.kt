/*
 * Pairs an AddVerifiedUserByRegistrationIdRequestDto with a RequestContext named
 * addVerifiedUserByRegistrationId; callers may leave out the token, which is then passed as null.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class AddVerifiedUserByRegistrationIdRequest(
    token: String? = null,
    val data: AddVerifiedUserByRegistrationIdRequestDto
) : BaseApiRequest(RequestContext("addVerifiedUserByRegistrationId", token))
