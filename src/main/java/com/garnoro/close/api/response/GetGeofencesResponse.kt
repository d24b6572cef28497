/*
 * Pairs a ResponseContext with a nullable GetGeofencesResponseDto through BaseApiResponse and adds
 * no members of its own.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class GetGeofencesResponse(
    context: ResponseContext,
    data: GetGeofencesResponseDto?
) : 
    BaseApiResponse<GetGeofencesResponseDto>(context, data)
    {}
