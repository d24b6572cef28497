/*
 * Immutable pair of two non-null strings, compared by value as a data class.
 */
package com.garnoro.close.api.dto

data class KeyValuePairDto(
    val key: String,
    val value: String
)
