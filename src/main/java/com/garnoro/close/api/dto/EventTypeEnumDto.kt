/*
 * Lists three event kinds, each with a code equal to its name.
 */
package com.garnoro.close.api.dto

enum class EventTypeEnumDto(val code: String) {
    GENERIC("GENERIC"),
    CHANNEL("CHANNEL"),
    EVENT("EVENT")
}
