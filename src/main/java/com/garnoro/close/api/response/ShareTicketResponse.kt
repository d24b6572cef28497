/*
 * Passes the context and a nullable ShareTicketResponseDto unchanged to the BaseApiResponse
 * constructor.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class ShareTicketResponse(context: ResponseContext,
                          data: ShareTicketResponseDto?):
        BaseApiResponse<ShareTicketResponseDto>(context, data)
