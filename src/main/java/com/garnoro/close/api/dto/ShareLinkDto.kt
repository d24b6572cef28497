/*
 * One share code and link for a user and a chat, each given by both id and uuid, with its creation
 * time.
 */
package com.garnoro.close.api.dto

import java.util.Date

data class ShareLinkDto(val uuid: String,
                        val userId: Long,
                        val chatId: Long,
                        val userUuid: String,
                        val chatUuid: String,
                        val code: String,
                        val link: String,
                        val createdAt: Date)
