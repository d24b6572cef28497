/*
 * Holds one preloaded chat message as a data class, so equality and copy cover every field. Origin
 * and trigger type are typed enums, but type stays a plain String.
 */
package com.garnoro.close.api.dto

import java.util.Date

/**
 * Nullable fields may be absent. images is non-null, so a message with no images carries an empty
 * list.
 */
data class PreloadedChatMessageDto(
    val uuid: String,
    val chatId: Long
    , val sticky: Boolean
    , val fromUserId: Long
    , val toUserId: Long
    , val messageTime: Date
    , val type: String
    , val body: String?
    , val buttonText: String?
    , val url: String?
    , val openUrlInApp: Boolean
    , val width: Int
    , val height: Int
    , val origin: PreloadedChatMessageOriginEnumDto
    , val backgroundColor: String?
    , val textColor: String?
    , val infoSpaceSortOrder: Long?
    , val showPushNotification: Boolean
    , val triggerType: PreloadedChatMessageTriggerTypeEnumDto
    , val triggerStartDateTime: Date?
    , val triggerEndDateTime: Date?
    , val triggerGeofenceId: Long?
    , val carousel: String?
    , val carouselSortOrder: Long?
    , val title: String?
    , val description: String?
    , val images: List<PublicImageDto>

){
    enum class PreloadedChatMessageOriginEnumDto { SHOW, CHAT, OTHER_USER, APP_USER }
    enum class PreloadedChatMessageTriggerTypeEnumDto { GEOFENCE, DATETIME }
    /**
     * No field here uses this enum, because type above is a free String.
     */
    enum class PreloadedChatMessageTypeEnumDto { TEXT, IMAGE, VIDEO, WEB_PAGE, PURCHASED_ITEM_COLLECTION, SHOP_PRODUCT, WEB_WIDGET, SURVEY, COUNTDOWN_CLOCK, SCREEN_TAKEOVER, LINK, SOCIAL_MEDIA_BUTTONS, MOVEMENT_DEMONSTRATOR, LINKEDIN, HEADING_1, ACTION_TRIGGER }

}
