/*
 * Wraps chat, invitation, share-link and access-code calls on an injected API client in
 * callback-style methods. Each method builds a request DTO, passes the client a success lambda,
 * and passes a failure handler made by baseFailureCallback from the caller's failureCallback.
 * Success lambdas turn response DTOs into app models with the converter objects before calling
 * successCallback. A transport-level success that lacks the expected payload is reported through
 * failureCallback as an ApiCallError. That way a caller sees exactly one of its two callbacks per
 * response handled here.
 */
package com.garnoro.close.api.facade

import app.api2.ClientErrorCode
import app.model2.Chat
import app.model2.Publisher
import app.model2.Show
import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.base.BaseApiFacade
import com.garnoro.close.api.converter.ChatConverter
import com.garnoro.close.api.converter.PublisherConverter
import com.garnoro.close.api.converter.ShowConverter
import com.garnoro.close.api.dto.KeyValuePairDto
import com.garnoro.close.api.request.AddChatAndJoinRequestDto
import com.garnoro.close.api.request.DeleteInvitationRequestDto
import com.garnoro.close.api.request.GenerateShareLinkRequestDto
import com.garnoro.close.api.request.GetAccessCodeInfoRequestDto
import com.garnoro.close.api.request.JoinChatRequestDto
import com.garnoro.close.api.request.LeaveChatRequestDto
import com.garnoro.close.api.request.RemoveUserFromChatRequestDto
import com.garnoro.close.api.request.RevokeShareLinkRequestDto
import com.garnoro.close.api.request.SetShowFlowStorageValuesRequestDto
import com.garnoro.close.model.transfer.AccessExistingChatInfo
import com.garnoro.close.model.transfer.AccessJoinChatInfo
import com.garnoro.close.model.transfer.AccessNewShowInfo
import com.garnoro.close.utils.LogForCrashlyticsException
import com.garvizo.close.channel.sdk.CloseChannelController
import app.failure.ApiCallError
import app.failure.Failure
import javax.inject.Inject

class ChatApiFacade : BaseApiFacade() {
    // region CloserApiClient

    @Inject
    lateinit var closerApiClient: CloserApiClient

    /**
     * Runs during construction, so the lateinit client is meant to be set before any method can be
     * called; reading it while unset throws UninitializedPropertyAccessException.
     */
    init {
        CloseChannelController.graph.inject(this)
    }

    // endregion

    fun addChatAndJoin(showId: Long, successCallback: (Chat) -> Unit, failureCallback: (Failure) -> Unit) {
        // A response whose chatDto is null counts as a failure: the run branch creates a
        // LogForCrashlyticsException and reports EMPTY_RETURN_OBJECT instead of calling
        // successCallback.
        closerApiClient.addChatAndJoin(
            AddChatAndJoinRequestDto(showId), { dto ->
                dto.chatDto?.let { chatDto ->
                    val chat = ChatConverter.convertDtoToModel(chatDto)
                    successCallback(chat)
                } ?: run {
                    LogForCrashlyticsException("Success AddChatAndJoinResponseDto with empty chatDto", null)
                    failureCallback(ApiCallError(ClientErrorCode.EMPTY_RETURN_OBJECT))
                }
            }, baseFailureCallback(failureCallback)
        )
    }

    fun deleteInvitation(invitationId: Long, successCallback: () -> Unit, failureCallback: (Failure) -> Unit) {
        // The response body is ignored; success carries no data, so the caller learns only that
        // the call completed.
        closerApiClient.deleteInvitation(
            DeleteInvitationRequestDto(invitationId),
            { successCallback() }, baseFailureCallback(failureCallback)
        )
    }

    fun generateShareLink(chatId: Long, successCallback: (String) -> Unit, failureCallback: (Failure) -> Unit) {
        // A null url in an otherwise successful response goes to failureCallback with
        // EMPTY_RETURN_OBJECT, so successCallback only ever gets a non-null string.
        closerApiClient.generateShareLink(
            GenerateShareLinkRequestDto(chatId), { dto ->
                dto.url?.let { url ->
                    successCallback(url)
                } ?: run {
                    LogForCrashlyticsException("Success generateShareLink with empty url", null)
                    failureCallback(ApiCallError(ClientErrorCode.EMPTY_RETURN_OBJECT))
                }
            }, baseFailureCallback(failureCallback)
        )
    }

    /**
     * successCallback receives Any, so callers must check which of AccessExistingChatInfo,
     * AccessJoinChatInfo or AccessNewShowInfo arrived.
     */
    fun getAccessCodeInfo(accessCode: String, successCallback: (Any) -> Unit, failureCallback: (Failure) -> Unit) {
        closerApiClient.getAccessCodeInfo(
            GetAccessCodeInfoRequestDto(accessCode), { dto ->
                val accessType = dto.accessType
                // All three DTOs are converted before the access type is checked, and each
                // converter runs only when its DTO is non-null.
                val chat: Chat? = dto.chatDto?.let { ChatConverter.convertDtoToModel(it) }
                val show: Show? = dto.showDto?.let { ShowConverter.convertDtoToModel(it) }
                val publisher: Publisher? = dto.publisherDto?.let { PublisherConverter.convertDtoToModel(it) }
                // For example, "NEW_SHOW" with a show and a publisher but no chat succeeds, while
                // "EXISTING_CHAT" with a null publisher fails with EMPTY_RETURN_OBJECT. Any other
                // accessType value gives UNKNOWN_RETURN_TYPE.
                when(accessType) {
                    "EXISTING_CHAT" -> {
                        if (chat != null && show != null && publisher != null) {
                            successCallback(
                                AccessExistingChatInfo(
                                    chat = chat,
                                    show = show,
                                    publisher = publisher
                                )
                            )
                        } else {
                            failureCallback(ApiCallError(ClientErrorCode.EMPTY_RETURN_OBJECT))
                        }
                    }
                    "JOIN_CHAT" -> {
                        // Needs the same three non-null models as EXISTING_CHAT and differs only
                        // in the wrapper type handed to successCallback.
                        if (chat != null && show != null && publisher != null) {
                            successCallback(
                                AccessJoinChatInfo(
                                    chat = chat,
                                    show = show,
                                    publisher = publisher
                                )
                            )
                        } else {
                            failureCallback(ApiCallError(ClientErrorCode.EMPTY_RETURN_OBJECT))
                        }
                    }
                    "NEW_SHOW" -> {
                        // The chat is not required here; a chat present in the response is dropped
                        // because AccessNewShowInfo has no chat field.
                        if (show != null && publisher != null) {
                            successCallback(
                                AccessNewShowInfo(
                                    show = show,
                                    publisher = publisher
                                )
                            )
                        } else {
                            failureCallback(ApiCallError(ClientErrorCode.EMPTY_RETURN_OBJECT))
                        }
                    }
                    else -> {
                        failureCallback(ApiCallError(ClientErrorCode.UNKNOWN_RETURN_TYPE))
                    }
                }

            }, baseFailureCallback(failureCallback)
        )
    }

    fun joinChat(chatId: Long, successCallback: (Chat) -> Unit, failureCallback: (Failure) -> Unit) {
        // Handles its response the same way addChatAndJoin does: a null chatDto becomes an
        // EMPTY_RETURN_OBJECT failure.
        closerApiClient.joinChat(
            JoinChatRequestDto(chatId), { dto ->
                dto.chatDto?.let { chatDto ->
                    val chat = ChatConverter.convertDtoToModel(chatDto)
                    successCallback(chat)
                } ?: run {
                    LogForCrashlyticsException("Success AddChatAndJoinResponseDto with empty chatDto", null)
                    failureCallback(ApiCallError(ClientErrorCode.EMPTY_RETURN_OBJECT))
                }
            }, baseFailureCallback(failureCallback)
        )
    }

    fun leaveChat(chatId: Long, successCallback: () -> Unit, failureCallback: (Failure) -> Unit) {
        // Only the chat id is sent; success passes nothing back.
        closerApiClient.leaveChat(
            LeaveChatRequestDto(chatId),
            { successCallback() }, baseFailureCallback(failureCallback)
        )
    }

    fun removeUserFromChat(chatId: Long, userId: Long, successCallback: () -> Unit, failureCallback: (Failure) -> Unit) {
        // Both ids go into one request; success passes nothing back.
        closerApiClient.removeUserFromChat(
            RemoveUserFromChatRequestDto(chatId, userId),
            { successCallback() }, baseFailureCallback(failureCallback)
        )
    }

    fun revokeShareLink(code: String, successCallback: () -> Unit, failureCallback: (Failure) -> Unit) {
        // The share link is identified by its code string rather than by a chat id.
        closerApiClient.revokeShareLink(
            RevokeShareLinkRequestDto(code),
            { successCallback() }, baseFailureCallback(failureCallback)
        )
    }

    fun setShowFlowStorageValues(
        chatId: Long,
        showId: Long,
        storageValues: Map<String, String>,
        successCallback: () -> Unit,
        failureCallback: (Failure) -> Unit
    ) {
        // Storage values are sent together with both the chat id and the show id in a single
        // request.
        closerApiClient.setShowFlowStorageValues(
            SetShowFlowStorageValuesRequestDto(
                chatId,
                showId,
                storageValues.map {
                    KeyValuePairDto(
                        key = it.key,
                        value = it.value)
                }),
            { successCallback() }, baseFailureCallback(failureCallback)
        )
    }

    companion object {
        private const val TAG = "ChatApiFacade"
    }
}
