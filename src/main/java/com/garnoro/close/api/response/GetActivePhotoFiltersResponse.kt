/*
 * Pairs a ResponseContext with a nullable GetActivePhotoFiltersResponseDto through
 * BaseApiResponse, and adds no members of its own.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class GetActivePhotoFiltersResponse(
    context: ResponseContext,
    data: GetActivePhotoFiltersResponseDto?
) : 
    BaseApiResponse<GetActivePhotoFiltersResponseDto>(context, data)
    {}
