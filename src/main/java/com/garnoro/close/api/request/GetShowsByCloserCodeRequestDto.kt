/*
 * Holds the closer code string carried by the shows lookup request payload.
 */
package com.garnoro.close.api.request

data class GetShowsByCloserCodeRequestDto(val closerCode: String)
