/*
 * Passes the response context and a SetDeviceParametersResponseDto, which may be null, directly
 * into the BaseApiResponse constructor.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class SetDeviceParametersResponse(context: ResponseContext,
                                  data: SetDeviceParametersResponseDto?):
        BaseApiResponse<SetDeviceParametersResponseDto>(context, data)
