/*
 * Passes the response context and a RevokeShareLinkResponseDto, which may be null, straight into
 * BaseApiResponse's constructor.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class RevokeShareLinkResponse(context: ResponseContext,
                              data: RevokeShareLinkResponseDto?):
        BaseApiResponse<RevokeShareLinkResponseDto>(context, data)
