/*
 * Builds a "markChatMessagesAsRead" request from an optional token and its typed payload, with the
 * token defaulting to null.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class MarkChatMessagesAsReadRequest(token: String? = null, val data: MarkChatMessagesAsReadRequestDto) :
    BaseApiRequest(RequestContext("markChatMessagesAsRead", token))
