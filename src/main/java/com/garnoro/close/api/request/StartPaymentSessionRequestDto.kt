/*
 * Holds chatId, returnUrl and locale as required; only token may be omitted.
 */
package com.garnoro.close.api.request

data class StartPaymentSessionRequestDto(
    val chatId: Long,
    val token: String? = null,
    val returnUrl: String,
    val locale: String,
)
