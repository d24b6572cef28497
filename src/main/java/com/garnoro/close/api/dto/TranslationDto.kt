/*
 * Pairs a label with its translated text as one immutable value.
 */
package com.garnoro.close.api.dto

data class TranslationDto(
    val label: String,
    val translation: String
)
