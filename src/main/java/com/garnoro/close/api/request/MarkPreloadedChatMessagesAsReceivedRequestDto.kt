/*
 * Lists preloaded message ids; unlike the other message lists in this package, this list cannot be
 * null.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.dto.PreloadedChatMessageIdDto

data class MarkPreloadedChatMessagesAsReceivedRequestDto(
    val preloadedChatMessageIdDtos: List<PreloadedChatMessageIdDto>,
)
