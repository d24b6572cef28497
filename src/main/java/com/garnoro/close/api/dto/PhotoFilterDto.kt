/*
 * Immutable photo filter for a show and a chat, with an active flag, an optional time window and a
 * list of images.
 */
package com.garnoro.close.api.dto

import java.util.Date

data class PhotoFilterDto(
    val id:Long,
    val showId: Long,
    val name: String,
    val chatId: Long,
    val active: Boolean,
    val startDateTime: Date?,
    val endDateTime: Date?,
    val images: List<PublicImageDto>
)
