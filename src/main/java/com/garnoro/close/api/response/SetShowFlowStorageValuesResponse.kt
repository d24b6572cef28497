/*
 * Specialises BaseApiResponse to SetShowFlowStorageValuesResponseDto and forwards the context and
 * the possibly null payload to its constructor unchanged.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class SetShowFlowStorageValuesResponse(context: ResponseContext,
                                       data: SetShowFlowStorageValuesResponseDto?):
        BaseApiResponse<SetShowFlowStorageValuesResponseDto>(context, data)
