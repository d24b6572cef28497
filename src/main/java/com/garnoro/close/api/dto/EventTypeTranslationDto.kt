/*
 * Pairs an event type string with its list of translations.
 */
package com.garnoro.close.api.dto

data class EventTypeTranslationDto(
    val type: String,
    val translations: List<TranslationDto>
)
