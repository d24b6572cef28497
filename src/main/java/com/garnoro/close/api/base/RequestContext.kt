/*
 * Immutable value that carries a request's method name and an optional token.
 */
package com.garnoro.close.api.base

data class RequestContext(
    val method: String,
    val token: String?
)
