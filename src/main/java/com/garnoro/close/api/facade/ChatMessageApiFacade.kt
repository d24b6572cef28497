package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.base.BaseApiFacade
import com.garnoro.close.api.converter.ChatMessageConverter
import com.garnoro.close.api.converter.ChatMessageUuidConverter
import com.garnoro.close.api.request.AddChatMessageRequestDto
import com.garnoro.close.api.request.AddChatMessageWithPhotoRequestDto
import com.garnoro.close.api.request.GetChatMessagesRequestDto
import com.garnoro.close.api.request.MarkChatMessagesAsReceivedRequestDto
import com.garnoro.close.model.transfer.AllChatMessages
import com.garnoro.close.model.transfer.AllMarkChatMessageUuids
import com.garvizo.close.channel.sdk.CloseChannelController
import javax.inject.Inject
import app.di3.AppComponent
import app.model2.ChatMessage
import app.failure.ApiCallError
import app.failure.Failure

/**
 * Фасад для работы с API сообщений в чате
 */
class ChatMessageApiFacade : BaseApiFacade() {
    /**
     * Filled from the init block below, not by a component inject call; reading it before init has
     * run throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var closerApiClient: CloserApiClient

    init {
        // Uses the injector directly, so CloseChannelController.graph must already hold an
        // AppComponent when the facade is built; any other graph type makes the cast throw
        // ClassCastException.
        ChatMessageApiFacade_MembersInjector.injectCloserApiClient(
            this,
            (CloseChannelController.graph as AppComponent).closerApiClientProvider.get()
        )
    }

    /**
     * Отправляет текстовое сообщение в указанный чат.
     *
     * @param chatId идентификатор чата, в который нужно написать сообщение
     * @param message непосредственно текст сообщения для отправки
     * @param uuid идентификатор сообщения
     * @param successCallback функция, которая будет запущена при успешном добавлении сообщения
     * @param failureCallback функция, которая будет запущена при возникновении ошибки во время запроса
     */
    fun addChatMessage(
        chatId: Long,
        message: String,
        uuid: String,
        successCallback: (ChatMessage?) -> Unit,
        failureCallback: (Failure) -> Unit) {
        // The caller supplies the uuid, so the same uuid is sent again if the caller retries the
        // same message.
        val request = AddChatMessageRequestDto(
            chatId,
            message,
            uuid
        )
        // A response with no chatMessageDto still counts as success and passes null on, so callers
        // must accept a null message.
        closerApiClient.addChatMessage(
            request,
            { response ->
                successCallback(
                    if(response.chatMessageDto != null)
                        ChatMessageConverter.convertDtoToModel(response.chatMessageDto)
                    else
                        null
                )
            },
            baseFailureCallback(failureCallback)
        )
    }

    /**
     * Отправляет на сервер сообщение с фотографией
     *
     * @param chatId идентификатор чата, в который нужно написать сообщение
     * @param message комментарий к фотографии. Может отсутствовать.
     * @param imageJpegBase64 фотография для отправки в формате JPEG, закодированная в Base64
     * @param uuid идентификатор сообщения
     * @param successCallback функция, которая будет запущена при успешном добавлении сообщения
     * @param failureCallback функция, которая будет запущена при возникновении ошибки во время запроса
     */
    @Suppress("WeakerAccess")
    fun addChatMessageWithPhoto(
        chatId: Long,
        message: String?,
        imageJpegBase64: String,
        uuid: String,
        successCallback: (ChatMessage?) -> Unit,
        failureCallback: (Failure) -> Unit) {
        // Message may be null for a photo without a comment; the image is sent as a Base64 JPEG
        // string inside the request body.
        val request = AddChatMessageWithPhotoRequestDto(
            chatId,
            message,
            imageJpegBase64,
            uuid
        )
        // As with text messages, success may report a null ChatMessage when the response carries
        // no DTO.
        closerApiClient.addChatMessageWithPhoto(
            request,
            { response ->
                successCallback(
                    if(response.chatMessageDto != null)
                        ChatMessageConverter.convertDtoToModel(response.chatMessageDto)
                    else
                        null
                )
            },
            baseFailureCallback(failureCallback)
        )
    }

    /**
     * Загружает сообщения указанного чата: новые, изменённые и удалённые
     *
     * @param chatId идентификатор чата, для которого нужно загрузить сообщения
     * @param successCallback функция, которая будет вызвана при успешной загрузке
     * @param failureCallback функция, которая будет вызвана при возникновении ошибки
     */
    fun getChatMessages(
        chatId: Long,
        successCallback: (AllChatMessages) -> Unit,
        failureCallback: (Failure) -> Unit
    ) {
        val request =
            GetChatMessagesRequestDto(
                chatId
            )
        // All three lists are converted in the order new, updated, deleted, and AllChatMessages
        // takes them in that same order.
        closerApiClient.getChatMessages(
            request,
            { response ->
                successCallback(
                    AllChatMessages(
                        ChatMessageConverter.convertDtoToModel(
                            response.chatMessageDtos
                        ).toMutableList(),
                        ChatMessageConverter.convertDtoToModel(
                            response.updatedChatMessageDtos
                        ).toMutableList(),
                        ChatMessageConverter.convertDtoToModel(
                            response.deletedChatMessageDtos
                        ).toMutableList()
                    )
                )
            },
            baseFailureCallback(failureCallback))
    }

    /**
     * Отправляет на сервер уведомление об успешном получении сообщений
     *
     * @param allMarkChatMessageUuids информация о сообщениях, о получении которых нужно уведомить
     * @param successCallback функция, которая будет вызвана при успешном запросе
     * @param failureCallback функция, которая будет вызвана при возникновении ошибки
     */
    fun markChatMessagesAsReceived(
        allMarkChatMessageUuids: AllMarkChatMessageUuids,
        successCallback: () -> Unit,
        failureCallback: (Failure) -> Unit
    ) {
        // The three uuid groups are converted separately and passed in the order inserted,
        // updated, deleted, matching the request DTO.
        val request =
            MarkChatMessagesAsReceivedRequestDto(
                ChatMessageUuidConverter.convertModelToDto(
                    allMarkChatMessageUuids.insertedChatMessageUuids
                ),
                ChatMessageUuidConverter.convertModelToDto(
                    allMarkChatMessageUuids.updatedChatMessageUuids
                ),
                ChatMessageUuidConverter.convertModelToDto(
                    allMarkChatMessageUuids.deletedChatMessageUuids
                )
            )
        // The response body is ignored; success only signals that the call finished.
        closerApiClient.markChatMessagesAsReceived(
            request,
            { _ -> successCallback() },
            baseFailureCallback(failureCallback)
        )
    }
}
