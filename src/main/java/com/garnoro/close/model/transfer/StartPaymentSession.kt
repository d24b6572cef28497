/*
 * Groups a Long chatId with token, returnUrl and locale strings, and none of them may be null.
 */
package com.garnoro.close.model.transfer

data class StartPaymentSession(
    val chatId: Long,
    val token: String,
    val returnUrl: String,
    val locale: String
)
