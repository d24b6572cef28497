/*
 * Pairs an event type with its label, and the label can be reassigned later.
 */
package com.garnoro.close.model.transfer

data class EventTypeTranslationKey(
    val eventType: String,
    var label: String
)
