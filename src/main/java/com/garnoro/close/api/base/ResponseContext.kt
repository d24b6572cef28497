/*
 * Immutable value that carries a response's status code, message and timestamp.
 */
package com.garnoro.close.api.base

data class ResponseContext(
    val code: Long,
    val message: String,
    val timestamp: Long
)
