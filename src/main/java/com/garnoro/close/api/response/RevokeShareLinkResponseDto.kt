/*
 * An empty payload type that declares nothing beyond its BaseApiResponseDto superclass.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto

class RevokeShareLinkResponseDto: BaseApiResponseDto()
