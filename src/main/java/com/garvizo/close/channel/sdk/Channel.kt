/*
 * Immutable record of one channel: its ids, active time window, colour, optional images and unread
 * count.
 */
package com.garvizo.close.channel.sdk

import java.util.Date

public data class Channel(
    val id: String,
    val eventId: String,
    val name: String,
    val startDateTime: Date,
    val endDateTime: Date,
    val backgroundColor: Int,
    val backgroundImageUrl: String?,
    val profileImageUrl: String?,
    val unreadMessages: Int
)
