/*
 * Wraps a SetUserProfilePhotoRequestDto with a RequestContext named "setUserProfilePhoto" and the
 * token.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

/**
 * The token defaults to null when omitted and is passed straight into RequestContext.
 */
class SetUserProfilePhotoRequest(token: String? = null, val data: SetUserProfilePhotoRequestDto) :
    BaseApiRequest(RequestContext("setUserProfilePhoto", token))
