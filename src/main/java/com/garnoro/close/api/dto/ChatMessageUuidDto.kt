/*
 * Carries one non-null UUID string that identifies a chat message.
 */
package com.garnoro.close.api.dto

data class ChatMessageUuidDto(
    val uuid: String
)
