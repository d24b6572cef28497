/*
 * Holds crypted and payload; registerUser fails unless both are non-empty.
 */
package com.garnoro.close.sa.api.response

class RegisterUserResponse(val crypted: String, val payload: String)
