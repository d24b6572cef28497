/*
 * Builds ChatMessage models from incoming message DTOs, and maps the DTO message-type enum to the
 * model enum. The message conversion fills the constructor and then sets the sort order, error
 * text and image attachments. Attachments are delegated to PublicImageConverter, keyed by the
 * message uuid.
 */
package com.garnoro.close.api.converter

import event.model.MessageOrigin
import event.model.MessageType
import com.garnoro.close.api.converter.base.DtoToModelConverter
import com.garnoro.close.api.dto.ChatMessageDto
import app.model2.ChatMessage

object ChatMessageConverter : DtoToModelConverter<ChatMessage, ChatMessageDto>() {

    /**
     * The model is built in one constructor call, and the fields that are not constructor
     * parameters are assigned after it. Origin is translated from the DTO enum, while type is
     * taken from the DTO as it is.
     */
    override fun convertDtoToModel(dto: ChatMessageDto): ChatMessage {
        val chatMessage = ChatMessage(
            uuid = dto.uuid,
            chatId = dto.chatId,
            sticky = dto.sticky,
            fromUserId = dto.fromUserId,
            toUserId = dto.toUserId,
            messageTime = dto.messageTime,
            type = dto.type,
            body = dto.body,
            subject = dto.buttonText,
            imageUrl = dto.url,
            read = dto.openUrlInApp,
            attachmentCount = dto.width,
            visibility = dto.height,
            origin = when(dto.origin) {
                // The when covers every DTO origin value, because it is used as an expression, so
                // adding a DTO origin constant without a branch stops compilation.
                ChatMessageDto.ChatMessageOriginEnumDto.APP_USER -> MessageOrigin.APP_USER
                ChatMessageDto.ChatMessageOriginEnumDto.CHAT -> MessageOrigin.CHAT
                ChatMessageDto.ChatMessageOriginEnumDto.OTHER_USER -> MessageOrigin.OTHER_USER
                ChatMessageDto.ChatMessageOriginEnumDto.SHOW -> MessageOrigin.SHOW
            },
            thumbnailUrl = dto.backgroundColor,
            linkUrl = dto.textColor,
            caption = dto.carousel,
            replyToId = dto.carouselSortOrder,
            title = dto.title,
            subtitle = dto.description
        )
        // Only sticky messages get a sort order, and a missing infoSpaceSortOrder becomes 0. For
        // example, a sticky message with a null sort order sorts as 0, while a non-sticky message
        // keeps ChatMessage's own default.
        if(dto.sticky) {
            chatMessage.sortOrder = dto.infoSpaceSortOrder ?: 0
        }
        chatMessage.errorText = dto.appCondition
        chatMessage.attachments = PublicImageConverter.convertDtoToModel(dto.images, dto.uuid) //this is called in all cases, even if the images on the message dto is null
        return chatMessage
    }

    /**
     * Maps each DTO message type to the model constant of the same name. convertDtoToModel does
     * not call this method. Like the origin mapping, this when must cover every DTO constant.
     */
    fun convertChatMessageTypeEnumDtoToModel(enumDto: ChatMessageDto.ChatMessageTypeEnumDto): MessageType =
        when(enumDto) {
            ChatMessageDto.ChatMessageTypeEnumDto.TEXT -> MessageType.TEXT
            ChatMessageDto.ChatMessageTypeEnumDto.IMAGE -> MessageType.IMAGE
            ChatMessageDto.ChatMessageTypeEnumDto.VIDEO -> MessageType.VIDEO
            ChatMessageDto.ChatMessageTypeEnumDto.WEB_PAGE -> MessageType.WEB_PAGE
            ChatMessageDto.ChatMessageTypeEnumDto.WEB_WIDGET -> MessageType.WEB_WIDGET
            ChatMessageDto.ChatMessageTypeEnumDto.PURCHASED_ITEM_COLLECTION -> MessageType.PURCHASED_ITEM_COLLECTION
            ChatMessageDto.ChatMessageTypeEnumDto.SHOP_PRODUCT -> MessageType.SHOP_PRODUCT
            ChatMessageDto.ChatMessageTypeEnumDto.SURVEY -> MessageType.SURVEY
            ChatMessageDto.ChatMessageTypeEnumDto.COUNTDOWN_CLOCK -> MessageType.COUNTDOWN_CLOCK
            ChatMessageDto.ChatMessageTypeEnumDto.SCREEN_TAKEOVER -> MessageType.SCREEN_TAKEOVER
            ChatMessageDto.ChatMessageTypeEnumDto.LINK -> MessageType.LINK
            ChatMessageDto.ChatMessageTypeEnumDto.SOCIAL_MEDIA_BUTTONS -> MessageType.SOCIAL_MEDIA_BUTTONS
            ChatMessageDto.ChatMessageTypeEnumDto.MOVEMENT_DEMONSTRATOR -> MessageType.MOVEMENT_DEMONSTRATOR
            ChatMessageDto.ChatMessageTypeEnumDto.LINKEDIN -> MessageType.LINKEDIN
            ChatMessageDto.ChatMessageTypeEnumDto.HEADING_1 -> MessageType.HEADING_1
            ChatMessageDto.ChatMessageTypeEnumDto.ACTION_TRIGGER -> MessageType.ACTION_TRIGGER
        }

}
