/*
 * Wraps the UUID string of a preloaded chat message, so equality compares only that string.
 */
package com.garnoro.close.model.transfer

data class PreloadedChatMessageUuid(val uuid: String)
