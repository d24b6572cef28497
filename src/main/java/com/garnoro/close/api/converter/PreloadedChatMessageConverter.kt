/*
 * Maps a PreloadedChatMessageDto from the API onto the PreloadedChatMessage model. It translates
 * the DTO's origin and trigger-type enums into MessageOrigin and PreloadedChatMessageTriggerType
 * and copies the remaining fields in constructor order. Once the model is built, the DTO's images
 * go to PublicImageConverter together with the message uuid. A separate public function translates
 * the DTO message-type enum into MessageType.
 */
package com.garnoro.close.api.converter

import com.garnoro.close.api.converter.base.DtoToModelConverter
import com.garnoro.close.api.dto.PreloadedChatMessageDto

import event.model.MessageOrigin
import event.model.MessageType
import event.model.PreloadedChatMessageTriggerType

import app.model2.PreloadedChatMessage

object PreloadedChatMessageConverter : DtoToModelConverter<PreloadedChatMessage, PreloadedChatMessageDto>() {

    /**
     * Maps each DTO message type to the MessageType constant of the same name. The when has no
     * else, so a new DTO type will not compile until it is given a branch here.
     */
    fun convertPreloadedChatMessageTypeEnumDtoToModel(enumDto: PreloadedChatMessageDto.PreloadedChatMessageTypeEnumDto): MessageType =
        when (enumDto) {
            PreloadedChatMessageDto.PreloadedChatMessageTypeEnumDto.TEXT -> MessageType.TEXT
            PreloadedChatMessageDto.PreloadedChatMessageTypeEnumDto.IMAGE -> MessageType.IMAGE
            PreloadedChatMessageDto.PreloadedChatMessageTypeEnumDto.VIDEO -> MessageType.VIDEO
            PreloadedChatMessageDto.PreloadedChatMessageTypeEnumDto.WEB_PAGE -> MessageType.WEB_PAGE
            PreloadedChatMessageDto.PreloadedChatMessageTypeEnumDto.WEB_WIDGET -> MessageType.WEB_WIDGET
            PreloadedChatMessageDto.PreloadedChatMessageTypeEnumDto.PURCHASED_ITEM_COLLECTION -> MessageType.PURCHASED_ITEM_COLLECTION
            PreloadedChatMessageDto.PreloadedChatMessageTypeEnumDto.SHOP_PRODUCT -> MessageType.SHOP_PRODUCT
            PreloadedChatMessageDto.PreloadedChatMessageTypeEnumDto.SURVEY -> MessageType.SURVEY
            PreloadedChatMessageDto.PreloadedChatMessageTypeEnumDto.COUNTDOWN_CLOCK -> MessageType.COUNTDOWN_CLOCK
            PreloadedChatMessageDto.PreloadedChatMessageTypeEnumDto.SCREEN_TAKEOVER -> MessageType.SCREEN_TAKEOVER
            PreloadedChatMessageDto.PreloadedChatMessageTypeEnumDto.LINK -> MessageType.LINK
            PreloadedChatMessageDto.PreloadedChatMessageTypeEnumDto.SOCIAL_MEDIA_BUTTONS -> MessageType.SOCIAL_MEDIA_BUTTONS
            PreloadedChatMessageDto.PreloadedChatMessageTypeEnumDto.MOVEMENT_DEMONSTRATOR -> MessageType.MOVEMENT_DEMONSTRATOR
            PreloadedChatMessageDto.PreloadedChatMessageTypeEnumDto.LINKEDIN -> MessageType.LINKEDIN
            PreloadedChatMessageDto.PreloadedChatMessageTypeEnumDto.HEADING_1 -> MessageType.HEADING_1
            PreloadedChatMessageDto.PreloadedChatMessageTypeEnumDto.ACTION_TRIGGER -> MessageType.ACTION_TRIGGER
        }

    override fun convertDtoToModel(dto: PreloadedChatMessageDto): PreloadedChatMessage {
        // This when is exhaustive over the four origin values, and each maps to the MessageOrigin
        // of the same name.
        val messageOrigin =
            when (dto.origin) {
                PreloadedChatMessageDto.PreloadedChatMessageOriginEnumDto.APP_USER -> MessageOrigin.APP_USER
                PreloadedChatMessageDto.PreloadedChatMessageOriginEnumDto.CHAT -> MessageOrigin.CHAT
                PreloadedChatMessageDto.PreloadedChatMessageOriginEnumDto.OTHER_USER -> MessageOrigin.OTHER_USER
                PreloadedChatMessageDto.PreloadedChatMessageOriginEnumDto.SHOW -> MessageOrigin.SHOW
            }

        // Chooses between a GEOFENCE and a DATETIME trigger. The trigger start and end times and
        // triggerGeofenceId are copied unchanged whichever type is chosen, so no field is cleared
        // here.
        val triggerTypeEnum =
            when (dto.triggerType) {
                PreloadedChatMessageDto.PreloadedChatMessageTriggerTypeEnumDto.GEOFENCE -> PreloadedChatMessageTriggerType.GEOFENCE
                PreloadedChatMessageDto.PreloadedChatMessageTriggerTypeEnumDto.DATETIME -> PreloadedChatMessageTriggerType.DATETIME
            }

        // The arguments are positional, so their order must match the PreloadedChatMessage
        // constructor exactly. Swapping two neighbouring fields of the same type would still
        // compile and silently mix up their values.
        val preloadedChatMessage = PreloadedChatMessage(
            dto.uuid,
            dto.chatId,
            dto.sticky,
            dto.fromUserId,
            dto.toUserId,
            dto.messageTime,
            dto.type,
            dto.body,
            dto.buttonText,
            dto.url,
            dto.openUrlInApp,
            dto.width,
            dto.height,
            messageOrigin,
            dto.backgroundColor,
            dto.textColor,
            dto.infoSpaceSortOrder,
            dto.showPushNotification,
            triggerTypeEnum,
            dto.triggerStartDateTime,
            dto.triggerEndDateTime,
            dto.triggerGeofenceId,
            dto.carousel,
            dto.carouselSortOrder,
            dto.title,
            dto.description
        )

        // This runs after the model is built. The images are passed with the message uuid, not the
        // chatId, and the model returned below does not contain them.
        PublicImageConverter.convertDtoToModel(dto.images, dto.uuid)

        return preloadedChatMessage
    }
}
