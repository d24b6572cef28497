/*
 * Holds one chat id as a non-null Long, with data-class equality.
 */
package com.garnoro.close.api.request

data class GetChatMessagesRequestDto(
  val chatId: Long
)
