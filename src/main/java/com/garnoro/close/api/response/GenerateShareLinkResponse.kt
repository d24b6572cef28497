/*
 * Pairs a ResponseContext with a nullable GenerateShareLinkResponseDto through BaseApiResponse and
 * adds no members of its own.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class GenerateShareLinkResponse(
    context: ResponseContext,
    data: GenerateShareLinkResponseDto?
) : 
    BaseApiResponse<GenerateShareLinkResponseDto>(context, data)
    {}
