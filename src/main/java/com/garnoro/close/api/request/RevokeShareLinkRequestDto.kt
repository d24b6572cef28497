/*
 * Payload holding the share-link code as a required, non-null string.
 */
package com.garnoro.close.api.request

data class RevokeShareLinkRequestDto(
    val code: String,
)
