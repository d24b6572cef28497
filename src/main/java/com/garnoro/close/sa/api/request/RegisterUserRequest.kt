/*
 * Carries clus, clev, clec and the caller's pubKey, stored as pub_key, for registerUser.
 */
package com.garnoro.close.sa.api.request

class RegisterUserRequest(val clus: String,
                          val clev: String,
                          val clec: String,
                          val pub_key: String)
