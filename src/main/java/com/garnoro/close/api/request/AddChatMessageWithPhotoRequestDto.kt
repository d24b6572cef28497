/*
 * Photo message payload where message may be null but jpegBase64 may not.
 */
package com.garnoro.close.api.request

data class AddChatMessageWithPhotoRequestDto(
    val chatId: Long,
    val message: String?,
    val jpegBase64: String,
    val uuid: String
)
