/*
 * Pairs a ResponseContext with a nullable AddGeofenceEventResponseDto through BaseApiResponse and
 * adds no members of its own.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class AddGeofenceEventResponse(
    context: ResponseContext,
    data: AddGeofenceEventResponseDto?
) : 
    BaseApiResponse<AddGeofenceEventResponseDto>(context, data)
    {}
