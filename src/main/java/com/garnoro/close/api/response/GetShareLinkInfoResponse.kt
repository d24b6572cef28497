/*
 * Binds the share link info payload to BaseApiResponse, passing the context and the nullable
 * payload through unchanged.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class GetShareLinkInfoResponse(context: ResponseContext, data: GetShareLinkInfoResponseDto?)
    : BaseApiResponse<GetShareLinkInfoResponseDto>(context, data) {

}
