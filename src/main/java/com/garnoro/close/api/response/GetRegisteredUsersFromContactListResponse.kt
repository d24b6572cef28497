/*
 * Binds the registered-users-from-contact-list payload to BaseApiResponse, passing the context and
 * the nullable payload through without any changes.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class GetRegisteredUsersFromContactListResponse(context: ResponseContext, data: GetRegisteredUsersFromContactListResponseDto?)
    : BaseApiResponse<GetRegisteredUsersFromContactListResponseDto>(context, data) {
}
