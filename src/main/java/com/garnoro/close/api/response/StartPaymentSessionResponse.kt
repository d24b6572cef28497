/*
 * Binds the response context and a possibly null StartPaymentSessionResponseDto payload to
 * BaseApiResponse by passing both to its constructor.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class StartPaymentSessionResponse(context: ResponseContext,
                                  data: StartPaymentSessionResponseDto?):
        BaseApiResponse<StartPaymentSessionResponseDto>(context, data)
