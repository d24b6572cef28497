/*
 * Holds the show id that AddChatAndPrepareRequest carries as its data.
 */
package com.garnoro.close.api.request

data class AddChatAndPrepareRequestDto(val showId: Long)
