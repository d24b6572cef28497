/*
 * Wraps only a preloaded chat message's uuid as a data class.
 */
package com.garnoro.close.api.dto

data class PreloadedChatMessageIdDto(val uuid: String) {
}
