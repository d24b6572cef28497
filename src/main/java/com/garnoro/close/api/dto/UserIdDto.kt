/*
 * Wraps a single Long user id in a one-field object.
 */
package com.garnoro.close.api.dto

data class UserIdDto(
    val userId: Long
)
