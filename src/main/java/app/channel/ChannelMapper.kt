/*
 * Connects channel SDK requests to the app's user, chat, show and onboarding services and wraps
 * the caller's lambdas in the callback objects those services take. Most operations either launch
 * on GlobalScope with the IO dispatcher or call an API facade directly, and nullable failure
 * handlers are only invoked through safe calls. deleteChannel and storeChannelProperties first
 * find the chat through loadChannel and act only in its success callback, so a failed lookup
 * reaches onFailure without touching the chat. The companion builds a Channel from a chat and its
 * show and maps Failure types to CloseChannelError codes.
 */
package app.channel

import android.app.Application
import android.graphics.Color
import com.garvizo.close.channel.sdk.Channel
import com.garvizo.close.channel.sdk.CloseChannelError
import app.model2.Chat
import app.model2.Show
import app.api2.ClientErrorCode
import app.failure.ApiCallError
import app.failure.ApiErrorFailure
import app.failure.Failure
import app.failure.OfflineFailure
import app.chat5.AppUserService
import app.chat5.ChatManager
import app.chat5.OnboardingService
import app.chat5.PublisherSynchronizer
import app.chat5.ShowService
import app.chat.content.ChatContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Date
import app.dispatch.DispatchLambda
import event.model.PermissionState

class ChannelMapper(
    val application: Application,
    val appUserService: AppUserService,
    val chatService: ChatManager,
    val showService: ShowService,
    val publisherService: PublisherSynchronizer,
    val onboardingService: OnboardingService,
) {
    /** Registers the app user (once; a registered user answers with its token at once). */
    fun registerAppUser(uniqueId: String?, nickname: String?, onSuccess: (String) -> Unit, onFailure: ((Any) -> Unit)?) {
        GlobalScope.launch(Dispatchers.IO) {
            // uniqueId becomes the coroutine's registrationId and nickname its publisherId. The
            // failure wrapper asserts a non-null value before forwarding it.
            RegisterDeviceCoroutine(this@ChannelMapper, uniqueId, nickname, { onFailure?.invoke(it!!) }, { onSuccess(it as String) }).invoke(this)
        }
    }

    /**
     * Stores the push token and the notification permission on the app user (the device token and
     * push fields of its device parameters) and sends the changed device parameters.
     */
    fun updateDeviceForSelf(token: String?, permissionGranted: Boolean, onSuccess: (Any) -> Unit, onFailure: ((Any) -> Unit)?) {
        GlobalScope.launch(Dispatchers.IO) {
            val appUser = appUserService.getOrCreateAppUser()
            // Without an app user, only INTERNAL_SDK_ERROR is reported and no device parameters
            // are sent.
            if (appUser == null) {
                onFailure?.invoke(CloseChannelError.INTERNAL_SDK_ERROR)
                return@launch
            }
            val pushState = if (permissionGranted) PermissionState.YES else PermissionState.NO
            // Each field's current value is passed to markSecondChanged together with the new
            // value before the assignment replaces it. Swapping the order would pass the new value
            // twice.
            appUser.markSecondChanged(appUser.avatarUrl, token)
            appUser.avatarUrl = token
            appUser.markSecondChanged(appUser.emailState, pushState)
            appUser.emailState = pushState
            // The success callback drops whatever it receives and reports Unit.
            appUserService.updateDeviceParameters(
                application,
                DispatchLambda { onSuccess(Unit) },
                ChatsLoadCallback(this@ChannelMapper, { onFailure?.invoke(it!!) }, 2)
            )
        }
    }

    /** The channels of the user's home space, each chat with its show. */
    fun loadChannels(onSuccess: (Any) -> Unit, onFailure: ((Any) -> Unit)?) {
        // Runs on the caller's thread, not on GlobalScope. Both callbacks are ChatsLoadCallback
        // instances that differ only in their last argument.
        appUserService.userApiFacade.getHomeSpace(
            ChatsLoadCallback(this, { onSuccess(it!!) }, 1),
            ChatsLoadCallback(this, { onFailure?.invoke(it!!) }, 2)
        )
    }

    /** The stored chat of this public id (the latest chat when none is given) with its show. */
    fun loadChannel(channelId: String?, onSuccess: (ChatContent) -> Unit, onFailure: ((Any) -> Unit)?) {
        GlobalScope.launch(Dispatchers.IO) {
            ChatLookupCoroutine(channelId, this@ChannelMapper, onSuccess, { onFailure?.invoke(it) }).invoke(this)
        }
    }

    /** Joins the channel of a close code: a new show's chat is joined and stored. */
    fun addChannel(closeCode: String, onSuccess: (Any) -> Unit, onFailure: ((Any) -> Unit)?) {
        // One error lambda is shared by the access-info callback and the failure callback, so
        // either path ends in the same onFailure.
        val onError: (Any?) -> Unit = { onFailure?.invoke(it!!) }
        chatService.chatApiFacade.getAccessCodeInfo(
            closeCode,
            AccessInfoCallback(this, { onSuccess(it!!) }, onError, 0),
            ChatsLoadCallback(this, onError, 0)
        )
    }

    /** Leaves the chat of this channel. */
    fun deleteChannel(channelId: String, onSuccess: (() -> Unit)?, onFailure: ((Any) -> Unit)?) {
        // The chat is looked up by the public id given, but leaveChat receives the chat's own id
        // from the loaded content.
        loadChannel(channelId, { chatContent ->
            chatService.chatApiFacade.leaveChat(
                chatContent.chatWithState.chat.id,
                { onSuccess?.invoke() },
                ChatsLoadCallback(this, { onFailure?.invoke(it!!) }, 2)
            )
        }, onFailure)
    }

    /** Stores the properties as the show flow storage values of this channel's chat. */
    fun storeChannelProperties(properties: MutableMap<String, String>, channelId: String?, onSuccess: (() -> Unit)?, onFailure: ((Any) -> Unit)?) {
        // Runs ChannelActions branch 1 on the loaded content; a null onSuccess becomes a no-op.
        loadChannel(channelId, { chatContent ->
            ChannelActions(this, properties, onSuccess ?: {}, onFailure, 1).invoke(chatContent)
        }, onFailure)
    }

    companion object {
        @JvmStatic
        fun toChannel(mapper: ChannelMapper, chat: Chat, show: Show): Channel {
            // Start and end become new Date objects built from the shows' millisecond times.
            return Channel(
                chat.publicId,
                show.publicId,
                show.name,
                Date(show.startDateTime.time),
                Date(show.endDateTime.time),
                // Falls back to white when the color is missing or cannot be parsed.
                show.chatMessageBackgroundColor?.let {
                    var colorInt = Color.WHITE
                    if (it.isNotEmpty()) {
                        try {
                            // The stored color has no leading '#', so one is added; for example
                            // "FF0000" becomes "#FF0000" and parses to red. A parse exception
                            // leaves the colour white, and so do a null or empty value.
                            colorInt = Color.parseColor("#$it")
                        } catch (e: Exception) {
                        }
                    }
                    colorInt
                } ?: kotlin.run {
                    Color.WHITE
                },
                show.invitees?.firstOrNull {
                    // The background and cover URLs come from the first invitee whose image type
                    // matches; with no match or a null list, the value is null.
                    it.imageKey.imageType == "SHOW_BACKGROUND"
                }?.url,
                show.invitees?.firstOrNull {
                    it.imageKey.imageType == "SHOW_COVER"
                }?.url,
                chat.unreadMessages.toInt(),
            )
        }

        @JvmStatic
        fun toChannelError(mapper: ChannelMapper, failure: Failure): CloseChannelError {
            // The specific ApiCallError codes must be tested before the general ApiCallError
            // check. For example, USER_NOT_VALID maps to its own error, while any other code falls
            // to API_CALL_FAILED_SERVER_ERROR.
            return if (failure is OfflineFailure) {
                CloseChannelError.API_CALL_FAILED_SERVER_UNREACHABLE
            } else if (failure is ApiCallError && failure.code == ClientErrorCode.USER_NOT_VALID) {
                CloseChannelError.API_CALL_FAILED_USER_NOT_VALID
            } else if (failure is ApiCallError && failure.code == ClientErrorCode.ACCESS_CODE_NOT_VALID) {
                CloseChannelError.API_CALL_FAILED_ACCESS_CODE_NOT_VALID
            } else if (failure is ApiErrorFailure || failure is ApiCallError) {
                CloseChannelError.API_CALL_FAILED_SERVER_ERROR
            } else {
                CloseChannelError.INTERNAL_SDK_ERROR
            }
        }
    }
}
