/*
 * Forwards the response context and a SetUserProfilePhotoResponseDto payload, which may be null,
 * to the BaseApiResponse constructor.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class SetUserProfilePhotoResponse(context: ResponseContext,
                                  data: SetUserProfilePhotoResponseDto?):
        BaseApiResponse<SetUserProfilePhotoResponseDto>(context, data)
