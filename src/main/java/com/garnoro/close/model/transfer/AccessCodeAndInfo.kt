/*
 * Pairs an access code string with one AccessInfo value describing it.
 */
package com.garnoro.close.model.transfer

data class AccessCodeAndInfo(
        val accessCode: String,
        val accessInfo: AccessInfo
)
