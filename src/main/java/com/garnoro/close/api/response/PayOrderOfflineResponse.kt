/*
 * Pairs a response context with a nullable PayOrderOfflineResponseDto by passing both unchanged to
 * the BaseApiResponse constructor.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class PayOrderOfflineResponse(context: ResponseContext,
                              data: PayOrderOfflineResponseDto?):
        BaseApiResponse<PayOrderOfflineResponseDto>(context, data)
