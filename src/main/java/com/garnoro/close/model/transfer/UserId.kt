/*
 * Wraps one Long userId so that it travels as a typed object.
 */
package com.garnoro.close.model.transfer

data class UserId(val userId: Long)
