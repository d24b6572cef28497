/*
 * Holds the show id that AddChatAndJoinRequest carries as its data.
 */
package com.garnoro.close.api.request

data class AddChatAndJoinRequestDto(val showId: Long)
