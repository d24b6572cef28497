/*
 * Holds the Long user id sent as the getUser request payload.
 */
package com.garnoro.close.api.request

data class GetUserRequestDto(val userId: Long)
