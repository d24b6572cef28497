/*
 * Binds the invite-contacts-to-chat payload to BaseApiResponse, passing the context and the
 * nullable payload through unchanged.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class InviteContactsToChatResponse(context: ResponseContext, data: InviteContactsToChatResponseDto?)
    : BaseApiResponse<InviteContactsToChatResponseDto>(context, data) {

}
