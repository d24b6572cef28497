/*
 * Carries one chat message as immutable data: sender and receiver ids, a timestamp, the message
 * kind as text, optional content, link and colour fields, sort orders, a size, and a list of
 * images. The nested enums name where a message comes from and the kinds of message.
 */
package com.garnoro.close.api.dto

import java.util.Date

data class ChatMessageDto(
    val chatId: Long,
    val sticky: Boolean,
    val fromUserId: Long,
    val toUserId: Long,
    val messageTime: Date,
    val type: String,
    val body: String?,
    val buttonText: String?,
    val url: String?,
    val openUrlInApp: Boolean,
    val width: Int,
    val height: Int,
    val origin: ChatMessageOriginEnumDto,
    val uuid: String,
    val backgroundColor: String?,
    val textColor: String?,
    val infoSpaceSortOrder: Long?,
    val carousel: String?,
    val carouselSortOrder: Long?,
    val title: String?,
    val description: String?,
    val appCondition: String?,
    val images: List<PublicImageDto>
) {
    enum class ChatMessageOriginEnumDto {
        SHOW,
        CHAT,
        OTHER_USER,
        APP_USER
    }

    /**
     * The type property is declared as a String, not this enum, so the class itself does not limit
     * its values to these constants.
     */
    enum class ChatMessageTypeEnumDto {
        TEXT,
        IMAGE,
        VIDEO,
        WEB_PAGE,
        WEB_WIDGET,
        PURCHASED_ITEM_COLLECTION,
        SHOP_PRODUCT,
        SURVEY,
        COUNTDOWN_CLOCK,
        SCREEN_TAKEOVER,
        LINK,
        SOCIAL_MEDIA_BUTTONS,
        MOVEMENT_DEMONSTRATOR,
        LINKEDIN,
        HEADING_1,
        ACTION_TRIGGER
    }
}
