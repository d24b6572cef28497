/*
 * Wraps a chat message UUID string, so equality compares only that string.
 */
package com.garnoro.close.model.transfer

data class ChatMessageUuid(val uuid: String)
