/*
 * Carries one nickname string; the data class gives value equality and copy.
 */
package com.garnoro.close.api.request

data class SetUserNicknameRequestDto(
    val nickname: String,
)
