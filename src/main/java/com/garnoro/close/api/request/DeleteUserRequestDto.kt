/*
 * Holds one required, non-null reason string, with data-class value equality and copy.
 */
package com.garnoro.close.api.request

data class DeleteUserRequestDto(
  val reason: String
)
