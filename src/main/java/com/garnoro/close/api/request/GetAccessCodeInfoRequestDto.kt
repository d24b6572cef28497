/*
 * Holds one non-null access code string, with data-class value equality.
 */
package com.garnoro.close.api.request

data class GetAccessCodeInfoRequestDto(
  val code: String
)
