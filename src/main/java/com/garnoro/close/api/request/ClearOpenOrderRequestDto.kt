/*
 * Holds a single Long chat id and no other field.
 */
package com.garnoro.close.api.request

data class ClearOpenOrderRequestDto(
    val chatId: Long
)
